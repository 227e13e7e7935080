/*
 * Holds every argument of DraftCanvas.iconButton except the composer, so the button can be
 * rendered by invoking this object later with a Composer and a boxed Integer.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.graphics.vector.ImageVector;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Composable lambda that renders an icon button with the captured arguments.
 */
public final class VectorIconComposable implements Function2 {
    public final ImageVector imageVector;
    public final long tint;
    public final long backgroundColor;
    public final boolean enabled;
    public final Function0 onClick;
    /**
     * The changed value sent to iconButton is derived from these stored flags, not from the ones
     * passed to invoke.
     */
    public final int changedFlags;

    public VectorIconComposable(ImageVector imageVector, long tint, long backgroundColor, boolean enabled, Function0 onClick, int changedFlags) {
        this.imageVector = imageVector;
        this.tint = tint;
        this.backgroundColor = backgroundColor;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changedFlags = changedFlags;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        // The first argument is the Composer. The second is a boxed Integer.
        Composer composer = (Composer) composerArg;
        int composerChanged = ((Integer) changedArg).intValue();
        // Bit 0 is set on the stored flags (4 becomes 5), and the result of updateChangedFlags is
        // what iconButton receives.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        DraftCanvas.iconButton(imageVector, tint, backgroundColor, enabled, onClick, composer, changed);
        return Unit.INSTANCE;
    }
}
