/*
 * Replays one of two composable calls with values saved at construction, using the Composer passed
 * to invoke. Kind 0 draws PreparationComposables.statusIndicator with the flag and a modifier. Any
 * other kind hosts the stored content through ReusableContentHost, with the flag as its active
 * argument.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import androidx.compose.runtime.ComposablesKt;

public final class ContainerComposable implements Function2 {
    /**
     * The mask saved from the original call. invoke reuses it with the lowest bit set, and checks
     * its own second argument only through the Integer cast.
     */
    public final int $$changed;
    public final int kind;
    public final Object value;
    public final boolean flag;

    public ContainerComposable(int changed, boolean flag, int kind, Object value) {
        this.kind = kind;
        this.flag = flag;
        this.value = value;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // kind 0 holds a modifier, any other kind holds composable content
        switch (this.kind) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                PreparationComposables.statusIndicator(this.flag, (Modifier.Companion) this.value, composer, updateChangedFlags);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
                ComposablesKt.ReusableContentHost(this.flag, (Function2) this.value, composer, updateChangedFlags2);
                return Unit.INSTANCE;
        }
    }
}
