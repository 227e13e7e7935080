/*
 * Replays a ReferenceDetailScreen.topBar call with the block id, title and back callback saved at
 * construction. It passes the current Composer and the saved mask with its lowest bit set. Both
 * kind branches make the identical call, so kind changes nothing that is drawn.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.question.ReferenceDetailScreen;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

public final class ContentWrapper implements Function2 {
    public final Function0 $onBack;
    public final int $$changed;
    public final long $blockId;
    public final String $title;
    public final int kind;

    /**
     * The last argument is the kind, which chooses the screen.
     */
    public ContentWrapper(long blockId, String title, Function0 onBack, int changed, int kind) {
        this.$blockId = blockId;
        this.$title = title;
        this.$onBack = onBack;
        this.$$changed = changed;
        this.kind = kind;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Computed before the switch because both branches use the same flags. The cast above
        // throws if invoke receives anything other than an Integer.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // the kind picks which screen's top bar is drawn
        switch (this.kind) {
            case 0:
                ReferenceDetailScreen.topBar(this.$blockId, this.$title, this.$onBack, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                ReferenceDetailScreen.topBar(this.$blockId, this.$title, this.$onBack, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
