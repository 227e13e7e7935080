package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import java.util.List;
import java.util.Set;

/**
 * Restart block that calls PreparationComposables.selectionList again with the arguments of the
 * original call.
 */
public final class StatefulContent implements Function2 {
    public final Function0 action;
    public final Set items;
    public final String label;
    public final Long query;
    public final Function1 selectedKey;
    public final List state;
    public final String tappedKey;
    public final int $$default;

    /**
     * Constructor order, not field names, decides which selectionList parameter each value fills.
     */
    public StatefulContent(String str, List list, Set set, Long j, Function1 valueCallback, Function0 noArgAction, String str2, int i) {
        this.tappedKey = str;
        this.state = list;
        this.items = set;
        this.query = j;
        this.selectedKey = valueCallback;
        this.action = noArgAction;
        this.label = str2;
        this.$$default = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the restarted call to run. The incoming changed value is unboxed and then
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$default | 1);
        String str = this.tappedKey;
        PreparationComposables.selectionList(str, this.state, this.items, this.query, this.selectedKey, this.action, this.label, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
