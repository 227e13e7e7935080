/*
 * Re-invokes one of three single-text composables with a captured String and change flags, picking
 * the target by kind: 0 calls ExamScreenContent.ExamText, 1 calls HomeScreen.ProfileText, and any
 * other value calls TaskItemContent.TaskText.
 */
package app.exam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.task.TaskItemContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import ui.circles.HomeScreen;

public final class StringContentCall implements Function2 {
    public final int kind;
    public final String text;
    public final int changed;

    public StringContentCall(String text, int changedFlags, int kind) {
        this.kind = kind;
        this.text = text;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // A kind of 2 or 7 ends in TaskText, since only 0 and 1 have their own cases.
        switch (this.kind) {
            case 0:
                // Every branch sets the lowest bit of the captured flags and passes the result of
                // updateChangedFlags to its target.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExamScreenContent.ExamText(this.text, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                HomeScreen.ProfileText(this.text, composer, changedFlags2);
                return Unit.INSTANCE;
            default:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskItemContent.TaskText(this.text, composer, changedFlags3);
                return Unit.INSTANCE;
        }
    }
}
