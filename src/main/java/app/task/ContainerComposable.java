package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;

/**
 * Restart block shared by two composables. kind decides which one runs and how the stored object
 * is cast.
 */
public final class ContainerComposable implements Function2 {
    public final int $$changed;
    public final int kind;
    public final Object modifier;
    public final boolean onClick;

    /**
     * Arguments arrive as (changed, flag, kind, object), not in field order.
     */
    public ContainerComposable(int i, boolean z, int i2, Object obj) {
        this.kind = i2;
        this.onClick = z;
        this.modifier = obj;
        this.$$changed = i;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        ((Integer) obj2).getClass();
        // kind 0 holds a modifier, any other kind holds composable content
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                // A kind that does not match the stored object's type fails here with a
                // ClassCastException.
                PreparationComposables.statusIndicator(this.onClick, (Modifier.Companion) this.modifier, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                // Bit 0 forces the restarted call to run in both branches.
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposablesKt.ReusableContentHost(this.onClick, (Function2) this.modifier, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
