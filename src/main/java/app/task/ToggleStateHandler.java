/*
 * Handles a check result that arrives as a Boolean. It stores the result in the answer-colour
 * state, and only when the result is true it submits the typed answer to the view model and clears
 * the input. It then sets the pendulum trigger and resets the submitted flag. The three
 * MutableState objects are shared with the composable that built this handler, so these writes
 * cause its readers to recompose.
 */
package app.task;

import androidx.compose.runtime.MutableState;

import app.oblaren.PreparationStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class ToggleStateHandler implements Function1 {
    public final MutableState $animateAnswerColor$delegate;
    public final MutableState $isSubmitted$delegate;
    public final MutableState $triggerPendulum$delegate;
    public final PreparationStateHolder $userAnswer;
    public final TaskViewModel $viewModel;
    public final int kind;

    /**
     * kind only picks a branch, and both branches do the same work.
     */
    public ToggleStateHandler(PreparationStateHolder userAnswer, TaskViewModel viewModel, MutableState animateAnswerColor, MutableState triggerPendulum, MutableState isSubmitted, int kind) {
        this.kind = kind;
        this.$userAnswer = userAnswer;
        this.$viewModel = viewModel;
        this.$animateAnswerColor$delegate = animateAnswerColor;
        this.$triggerPendulum$delegate = triggerPendulum;
        this.$isSubmitted$delegate = isSubmitted;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // a correct result submits the current answer and clears the input
        switch (this.kind) {
            case 0:
                // The cast and unboxing throw if obj is not a Boolean or is null, before any state
                // is written.
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                this.$animateAnswerColor$delegate.setValue(bool);
                // The text is read before submitAnswer and clear, so the submitted string is what
                // was typed and not the cleared value.
                String answer = this.$userAnswer.getText();
                if (booleanValue) {
                    this.$viewModel.submitAnswer(answer);
                    this.$userAnswer.clear();
                }
                // These two writes happen for both outcomes, so a false result still sets the
                // trigger and returns isSubmitted to false.
                this.$triggerPendulum$delegate.setValue(Boolean.TRUE);
                this.$isSubmitted$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2.booleanValue();
                this.$animateAnswerColor$delegate.setValue(bool2);
                String answer2 = this.$userAnswer.getText();
                if (booleanValue2) {
                    this.$viewModel.submitAnswer(answer2);
                    this.$userAnswer.clear();
                }
                this.$triggerPendulum$delegate.setValue(Boolean.TRUE);
                this.$isSubmitted$delegate.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
