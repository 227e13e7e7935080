/*
 * Restart block that calls MainScreen.colorStatusBar again with the color and icon flag captured
 * when it was built.
 */
package app.ui.screens;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class ThemedContentLambda implements kotlin.jvm.functions.Function2 {
    /**
     * Change flags from the first call, reused on each restart.
     */
    public final int $$changed;
    public final boolean lightIcons;
    public final long color;

    public ThemedContentLambda(long color, boolean lightIcons, int changed) {
        this.color = color;
        this.lightIcons = lightIcons;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).getClass();
        // OR-ing in 1 sets the lowest flag bit before updateChangedFlags adapts the flags for the
        // restarted call.
        MainScreen.colorStatusBar(this.color, this.lightIcons, composer, RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1));
        return Unit.INSTANCE;
    }
}
