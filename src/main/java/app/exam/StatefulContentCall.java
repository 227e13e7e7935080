/*
 * Re-invokes ExamScreenContent.TaskSelectionList with the items, selection set, current id, two
 * callbacks and title captured at construction, when the composer calls it with a Composer and an
 * Integer.
 */
package app.exam;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

import java.util.List;
import java.util.Set;

public final class StatefulContentCall implements Function2 {
    public final Set selection;
    public final List items;
    public final Long currentId;
    public final kotlin.jvm.functions.Function1 onSelect;
    public final Function0 onAction;
    public final String title;
    public final int changed;

    public StatefulContentCall(List items, Set selection, Long currentId, kotlin.jvm.functions.Function1 onSelect, Function0 onAction, String title, int changed) {
        this.items = items;
        this.selection = selection;
        this.currentId = currentId;
        this.onSelect = onSelect;
        this.onAction = onAction;
        this.title = title;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        // The Integer argument below is only null-checked through getClass; its value never
        // reaches the list.
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // Captured flags of 8 become 9 before updateChangedFlags produces what the list receives.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changed | 1);
        ExamScreenContent.TaskSelectionList(this.items, this.selection, this.currentId, this.onSelect, this.onAction, this.title, composer, changedFlags);
        return Unit.INSTANCE;
    }
}
