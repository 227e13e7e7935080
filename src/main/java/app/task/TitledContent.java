/*
 * Replays a FeedbackPanel.render call from eight saved arguments plus a change mask: title, style,
 * subtitle, elevation, inner content, click and long-click callbacks, and panel shape. invoke
 * passes them with the current Composer, so the same call can run again later without the caller
 * rebuilding its arguments.
 */
package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import ui.PanelShape;

public final class TitledContent implements Function2 {
    public final PanelShape shape;
    public final String title;
    public final Function2 content;
    public final float elevation;
    public final int $$changed;
    public final Function1 onClick;
    public final Function1 onLongClick;
    /**
     * Passed straight to render without being checked or changed here.
     */
    public final int style;
    public final String subtitle;

    /**
     * The parameter order differs from the field declaration order but matches the argument order
     * of render, which invoke follows.
     */
    public TitledContent(String title, int style, String subtitle, float elevation, Function2 content, Function1 onClick, Function1 onLongClick, PanelShape shape, int changed) {
        this.title = title;
        this.style = style;
        this.subtitle = subtitle;
        this.elevation = elevation;
        this.content = content;
        this.onClick = onClick;
        this.onLongClick = onLongClick;
        this.shape = shape;
        this.$$changed = changed;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // $$changed is the changed mask. Bit 0 forces the rerun, and the incoming changed value is
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        FeedbackPanel.render(this.title, this.style, this.subtitle, this.elevation, this.content, this.onClick, this.onLongClick, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
