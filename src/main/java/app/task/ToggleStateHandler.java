package app.task;

import androidx.compose.runtime.MutableState;

import app.oblaren.PreparationStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;

/**
 * Callback that receives the check result as a Boolean. A null or non-Boolean argument throws
 * before any state is written.
 */
public final class ToggleStateHandler implements Function1 {
    public final MutableState $animateAnswerColor$delegate;
    public final MutableState $isSubmitted$delegate;
    public final MutableState $triggerPendulum$delegate;
    public final PreparationStateHolder $userAnswer;
    public final SideMenuState $viewModel;
    public final int switching_field;

    /**
     * switching_field only picks a branch, and both branches do the same work.
     */
    public ToggleStateHandler(PreparationStateHolder preparationStateHolder, SideMenuState sideMenuState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.switching_field = i;
        this.$userAnswer = preparationStateHolder;
        this.$viewModel = sideMenuState;
        this.$animateAnswerColor$delegate = mutableState;
        this.$triggerPendulum$delegate = mutableState2;
        this.$isSubmitted$delegate = mutableState3;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.switching_field;
        MutableState mutableState = this.$isSubmitted$delegate;
        SideMenuState sideMenuState = this.$viewModel;
        MutableState mutableState2 = this.$triggerPendulum$delegate;
        PreparationStateHolder preparationStateHolder = this.$userAnswer;
        MutableState mutableState3 = this.$animateAnswerColor$delegate;
        // a correct result submits the current answer and clears the input
        switch (i) {
            case 0:
                Boolean bool = (Boolean) obj;
                boolean booleanValue = bool.booleanValue();
                // The color state takes the result first, whether the answer is correct or not.
                mutableState3.setValue(bool);
                // The text is read before clear(), so the submitted answer is what was typed.
                String answer = preparationStateHolder.getText();
                if (booleanValue) {
                    sideMenuState.submitAnswer(answer);
                    preparationStateHolder.clear();
                }
                // These two writes happen for both results: the pendulum is always triggered and
                // the submitted flag is always reset to false.
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            default:
                Boolean bool2 = (Boolean) obj;
                boolean booleanValue2 = bool2.booleanValue();
                mutableState3.setValue(bool2);
                String answer2 = preparationStateHolder.getText();
                if (booleanValue2) {
                    sideMenuState.submitAnswer(answer2);
                    preparationStateHolder.clear();
                }
                mutableState2.setValue(Boolean.TRUE);
                mutableState.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
        }
    }
}
