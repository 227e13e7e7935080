/*
 * Re-invokes a task composable with a captured TaskEntity and change flags when the composer calls
 * it, with the target chosen by kind. Kinds 0 and 1 both call ExamScreenContent.TaskCard, while
 * kind 2 and every other value call TaskItemContent.TaskItem.
 */
package app.exam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.task.TaskItemContent;
import com.example.mathup.data.local.entities.TaskEntity;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class TaskCardCall implements Function2 {
    public final int kind;
    public final TaskEntity task;
    public final int changed;

    public TaskCardCall(TaskEntity task, int changedFlags, int kind) {
        this.kind = kind;
        this.task = task;
        this.changed = changedFlags;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Only kind picks the branch; the Integer unboxed just above has no effect on it.
        switch (this.kind) {
            case 0:
                // Captured flags of 0 become 1 before updateChangedFlags, the same step as in
                // every branch.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExamScreenContent.TaskCard(this.task, composer, changedFlags);
                return Unit.INSTANCE;
            case 1:
                int changedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                ExamScreenContent.TaskCard(this.task, composer, changedFlags2);
                return Unit.INSTANCE;
            case 2:
                int changedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskItemContent.TaskItem(this.task, composer, changedFlags3);
                return Unit.INSTANCE;
            // A kind of 3 or -1 lands here and draws TaskItem, like kind 2.
            default:
                int changedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
                TaskItemContent.TaskItem(this.task, composer, changedFlags4);
                return Unit.INSTANCE;
        }
    }
}
