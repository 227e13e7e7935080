/*
 * Replays a composable call with a long captured at construction: invoke casts its two arguments,
 * builds changed flags from the stored ones and calls the chosen target with the same composer.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import app.splash.SplashScreenKt;
import kotlin.jvm.functions.Function2;
import kotlin.Unit;

/**
 * Composable lambda capturing a long value.
 * kind selector:
 *   0 = DraftCanvas.colorSwatch
 *   any other = SplashScreenKt.setStatusBarColor
 */
public final class ComposableLongAdapter implements Function2 {
    public final long value;
    public final int changedFlags;
    public final int kind;

    public ComposableLongAdapter(long value, int changedFlags, int kind) {
        this.value = value;
        this.changedFlags = changedFlags;
        this.kind = kind;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        return switch (kind) {
            // changedArg must be a non-null Integer; anything else fails at the cast or the
            // unboxing before either target runs.
            case 0 -> invokeColorSwatch((Composer) composerArg, ((Integer) changedArg).intValue());
            default -> invokeStatusBarColor((Composer) composerArg, ((Integer) changedArg).intValue());
        };
    }

    private Unit invokeColorSwatch(Composer composer, int composerChanged) {
        // Flags come from the stored changedFlags with bit 0 set, for example 6 becomes 7, then
        // pass through updateChangedFlags before the call.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DraftCanvas.colorSwatch(value, composer, changed);
        return Unit.INSTANCE;
    }
    private Unit invokeStatusBarColor(Composer composer, int composerChanged) {
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        SplashScreenKt.setStatusBarColor(value, composer, changed);
        return Unit.INSTANCE;
    }
}
