/*
 * Replays a PreparationComposables.selectionList call with a title, a task list, a set of
 * completed entries, the selected id, select and close callbacks and a label, all saved at
 * construction. Each invoke passes them on with the current Composer and the saved mask with its
 * lowest bit set.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

public final class StatefulContent implements Function2 {
    public final Function0 $onClose;
    public final Set $completed;
    public final String $label;
    /**
     * A boxed Long, so a null selection is passed to selectionList as it is.
     */
    public final Long $selectedId;
    public final Function1 $onSelect;
    public final List $tasks;
    public final String $title;
    public final int $$changed;

    /**
     * Constructor order decides which selectionList parameter each value fills.
     */
    public StatefulContent(String title, List tasks, Set completed, Long selectedId, Function1 onSelect, Function0 onClose, String label, int changed) {
        this.$title = title;
        this.$tasks = tasks;
        this.$completed = completed;
        this.$selectedId = selectedId;
        this.$onSelect = onSelect;
        this.$onClose = onClose;
        this.$label = label;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // The cast above only checks the type. selectionList receives the saved mask, not the
        // incoming one.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        PreparationComposables.selectionList(this.$title, this.$tasks, this.$completed, this.$selectedId, this.$onSelect, this.$onClose, this.$label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
