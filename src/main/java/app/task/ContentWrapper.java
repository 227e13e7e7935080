package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.question.ComposeHelpers2;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;

/**
 * Restart block for a top bar that two screens share.
 */
public final class ContentWrapper implements Function2 {
    public final Function0 $description;
    public final int $$changed;
    public final long $query;
    public final String $title;
    public final int $$default;

    /**
     * i2 lands in $$default. Here it chooses the screen rather than acting as a default mask.
     */
    public ContentWrapper(long j, String str, Function0 noArgAction, int i, int i2) {
        this.$query = j;
        this.$title = str;
        this.$description = noArgAction;
        this.$$changed = i;
        this.$$default = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.$$default;
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // Bit 0 forces the rerun. The incoming changed value is unboxed and then ignored.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        // the kind picks which screen's top bar is drawn
        switch (i) {
            case 0:
                long j = this.$query;
                ComposeHelpers2.topBar(j, this.$title, this.$description, composer, changedFlags);
                return Unit.INSTANCE;
            default:
                long j2 = this.$query;
                ComposeHelpers2.topBar(j2, this.$title, this.$description, composer, changedFlags);
                return Unit.INSTANCE;
        }
    }
}
