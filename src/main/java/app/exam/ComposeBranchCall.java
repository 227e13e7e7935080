/*
 * Re-invokes ExamScreenContent.AnswerCheckTile with a captured item, result callback and change
 * flags when the composer calls it with a Composer and an Integer.
 */
package app.exam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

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
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // The Integer argument was only unboxed above; kind alone picks the branch, and both
        // branches make the same call.
        switch (this.kind) {
            case 0:
                // The lowest bit is set on the captured flags, and the value updateChangedFlags
                // returns is what the tile receives; captured flags of 4 go in as 5.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExamScreenContent.AnswerCheckTile(this.item, this.onResult, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExamScreenContent.AnswerCheckTile(this.item, this.onResult, composer, changedFlags2);
                return Unit.INSTANCE;
        }
    }
}
