/*
 * Replays a PreparationComposables.taskContent call from fifteen saved values: the view model, the
 * answer holder, the step index and submitted flag, six callbacks, two text styles, the retry flag
 * and two change masks. invoke passes the current Composer and both masks after
 * updateChangedFlags, and checks its own second argument only through the Integer cast.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.oblaren.PreparationStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ScreenContentWrapper implements Function2 {
    public final TextStyleSet $textStyle;
    public final Function0 $onAnswer;
    public final boolean $isSubmitted;
    public final Function1 $onStyleChange;
    public final int $stepIndex;
    public final Function0 $onReset;
    public final PreparationStateHolder $userAnswer;
    public final Function1 $onCheck;
    public final TextStyleSet $answerStyle;
    public final Function0 $onRetry;
    /**
     * The first of the two saved masks. Only this one gets its lowest bit set before use.
     */
    public final int $$changed;
    public final Function1 $onDraftToggle;
    public final TaskViewModel $viewModel;
    public final boolean $showRetry;
    /**
     * The second saved mask. It passes through updateChangedFlags with no bit added.
     */
    public final int $$changed1;

    /**
     * The constructor takes the taskContent parameters in the order of the call below, so the two
     * must change together.
     */
    public ScreenContentWrapper(TaskViewModel viewModel, PreparationStateHolder userAnswer, int stepIndex, boolean isSubmitted, Function0 onAnswer, Function0 onRetry, TextStyleSet textStyle, TextStyleSet answerStyle, Function1 onStyleChange, boolean showRetry, Function1 onCheck, Function0 onReset, Function1 onDraftToggle, int changed, int changed1) {
        this.$viewModel = viewModel;
        this.$userAnswer = userAnswer;
        this.$stepIndex = stepIndex;
        this.$isSubmitted = isSubmitted;
        this.$onAnswer = onAnswer;
        this.$onRetry = onRetry;
        this.$textStyle = textStyle;
        this.$answerStyle = answerStyle;
        this.$onStyleChange = onStyleChange;
        this.$showRetry = showRetry;
        this.$onCheck = onCheck;
        this.$onReset = onReset;
        this.$onDraftToggle = onDraftToggle;
        this.$$changed = changed;
        this.$$changed1 = changed1;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Both masks are computed from the saved fields, not from changedArg, so the values
        // taskContent receives were fixed at construction.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // No OR with 1 here, so any forcing bit reaches taskContent through the first mask alone.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed1);
        // showRetry goes tenth, between onStyleChange and onCheck, which is the same position it
        // takes in the constructor.
        PreparationComposables.taskContent(this.$viewModel, this.$userAnswer, this.$stepIndex, this.$isSubmitted, this.$onAnswer, this.$onRetry, this.$textStyle, this.$answerStyle, this.$onStyleChange, this.$showRetry, this.$onCheck, this.$onReset, this.$onDraftToggle, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
