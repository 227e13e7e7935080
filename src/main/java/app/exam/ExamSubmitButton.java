/*
 * Acts as a composable body called with a Composer and change flags, drawing a Material3 Button.
 * Its click action is a StartAnswerCheckAction built from the captured view model, the coroutine
 * scope and six pieces of Compose state. The action lives in the composer's remembered slot inside
 * a replace group, so it survives recompositions and is rebuilt only when one of its keys changes.
 * The button's content is the shared ExamComposables.submitLambda.
 */
package app.exam;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the exam's submit button and remembers the StartAnswerCheckAction it triggers.
 */
public final class ExamSubmitButton implements Function2 {
    public final MutableIntState indexState;
    public final MutableState loadingState;
    public final MutableState pendingState;
    public final MutableState checksState;
    public final ExamViewModel viewModel;
    public final MutableState resultsState;
    public final MutableState checkingState;
    public final CoroutineScope scope;

    public ExamSubmitButton(ExamViewModel examViewModel, MutableIntState indexState, MutableState loadingState, MutableState pendingState, MutableState checksState, MutableState resultsState, MutableState checkingState, CoroutineScope coroutineScope) {
        this.loadingState = loadingState;
        this.scope = coroutineScope;
        this.viewModel = examViewModel;
        this.pendingState = pendingState;
        this.checksState = checksState;
        this.resultsState = resultsState;
        this.indexState = indexState;
        this.checkingState = checkingState;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // When the low two bits equal 2 and the composer is skipping, the previous output is kept;
        // changed 6 gives 6 & 3 = 2 and skips, while changed 3 runs the body.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-462174880, changed, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:848)");
            }
            composer.startReplaceGroup(-1224400529);
            // Only loadingState, scope, viewModel and pendingState key the cache, and changedInstance
            // compares by identity. A new indexState, checksState, resultsState or checkingState
            // instance alone does not rebuild the action, so the action keeps the earlier
            // instances.
            boolean stateOrScopeChanged = composer.changed(this.loadingState) | composer.changedInstance(this.scope);
            // The non-short-circuit | makes every changed and changedInstance call run on each
            // pass, which the composer needs to keep its recorded values in step; || would stop
            // after the first hit.
            boolean invalid = stateOrScopeChanged | composer.changedInstance(this.viewModel) | composer.changed(this.pendingState);
            Object rememberedValue = composer.rememberedValue();
            // The Empty sentinel marks the first composition, when no action has been stored yet.
            if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                rememberedValue = new StartAnswerCheckAction(this.viewModel, this.indexState, this.loadingState, this.checksState, this.resultsState, this.checkingState, this.pendingState, this.scope);
                composer.updateRememberedValue(rememberedValue);
            }
            Function0 action = (Function0) rememberedValue;
            // This must pair with the startReplaceGroup above before the Button is emitted.
            composer.endReplaceGroup();
            ButtonKt.Button(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.submitLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
