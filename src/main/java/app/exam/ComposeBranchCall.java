package app.exam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Re-runs AnswerCheckTile with the captured item and result callback.
 */
public final class ComposeBranchCall implements Function2 {
    public final int kind;
    public final AnswerCheckItem item;
    public final Function2 onResult;
    public final int changed;

    public ComposeBranchCall(AnswerCheckItem answerCheckItem, Function2 onResult, int changedFlags, int kind) {
        this.kind = kind;
        this.item = answerCheckItem;
        this.onResult = onResult;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Both branches make the same call, so kind has no effect on what is drawn.
        switch (i) {
            case 0:
                // The low bit is set so the repeat call counts as forced. The second argument is
                // only unboxed, and a null there throws.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnswerCheckItem answerCheckItem = this.item;
                Function2 callback = this.onResult;
                ExamScreenContent.AnswerCheckTile(answerCheckItem, callback, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                AnswerCheckItem answerCheckItem2 = this.item;
                Function2 callback2 = this.onResult;
                ExamScreenContent.AnswerCheckTile(answerCheckItem2, callback2, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
