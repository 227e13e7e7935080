/*
 * Turns one captured MutableState into a Function0 whose effect is picked by kind: most kinds
 * store Boolean.TRUE or Boolean.FALSE directly, some pass the state to ExamScreenContent.setFlag
 * with a fixed flag, one passes it to AuthScreen.toggle, and one flips the stored value. Every
 * branch returns Unit.INSTANCE, so callers cannot tell from the result which path ran.
 */
package app.oblaren;

import actions.AuthScreen;
import app.exam.ExamScreenContent;
import androidx.compose.runtime.MutableState;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Action that writes to a MutableState<Boolean>: sets it to true or false,
 * toggles it, or hands it to a helper, depending on kind.
 */
public final class BooleanStateAction implements Function0 {
    /**
     * Raw MutableState with no type check; kind 5 needs its value to be a non-null Boolean, while
     * the direct writes store only Boolean objects.
     */
    public final MutableState state;
    public final int kind;

    public BooleanStateAction(MutableState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // Kinds are grouped by effect, not by number: TRUE for 0, 2, 6, 7, 9, 10, 11, 19, 21, 27,
        // 28; FALSE for 1, 3, 13 to 17 and 22 to 26; setFlag(false) for 18; setFlag(true) for 8,
        // 12 and 20.
        switch (kind) {
            case 0:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 2:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 6:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 7:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 9:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 10:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 11:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 19:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 21:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 27:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
            case 28:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;

            case 1:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 3:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 13:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 14:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 15:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 16:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 17:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 22:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 23:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 24:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 25:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;
            case 26:
                state.setValue(Boolean.FALSE);
                return Unit.INSTANCE;

            case 18:
                // The false argument is the only difference from kinds 8, 12 and 20; what setFlag
                // then writes depends on its own code.
                ExamScreenContent.setFlag(state, false);
                return Unit.INSTANCE;
            case 8:
                ExamScreenContent.setFlag(state, true);
                return Unit.INSTANCE;
            case 12:
                ExamScreenContent.setFlag(state, true);
                return Unit.INSTANCE;
            case 20:
                ExamScreenContent.setFlag(state, true);
                return Unit.INSTANCE;

            case 4:
                // The state object is handed over whole. What gets written is decided by
                // toggle.
                AuthScreen.toggle(state);
                return Unit.INSTANCE;
            // toggles the current value
            case 5:
                // Reads, unboxes and negates, then writes back, so a stored TRUE becomes FALSE; a
                // null value throws NullPointerException on unboxing and a non-Boolean throws
                // ClassCastException, both before anything is written.
                state.setValue(!((Boolean) state.getValue()).booleanValue());
                return Unit.INSTANCE;
            // Kinds outside the listed set, such as 29 or -1, store TRUE just like kind 0.
            default:
                state.setValue(Boolean.TRUE);
                return Unit.INSTANCE;
        }
    }
}
