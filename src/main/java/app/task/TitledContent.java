package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function1;
import ui.PanelShape;

/**
 * Restart block that calls FeedbackPanel.render again with the arguments of the original call.
 */
public final class TitledContent implements Function2 {
    public final PanelShape shape;
    public final String action;
    public final Function2 data;
    public final float elevation;
    public final int extra;
    public final Function1 onClick;
    public final Function1 onLongClick;
    public final int style;
    public final String subtitle;

    /**
     * Position, not field name, decides which render parameter each value fills, so keep this
     * order in step with the call.
     */
    public TitledContent(String str, int i, String str2, float f, Function2 composableContent, Function1 valueCallback, Function1 valueCallback2, PanelShape panelShape, int i2) {
        this.action = str;
        this.style = i;
        this.subtitle = str2;
        this.elevation = f;
        this.data = composableContent;
        this.onClick = valueCallback;
        this.onLongClick = valueCallback2;
        this.shape = panelShape;
        this.extra = i2;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        // extra is the changed mask. Bit 0 forces the rerun, and the incoming changed value is
        // ignored.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.extra | 1);
        String str = this.action;
        FeedbackPanel.render(str, this.style, this.subtitle, this.elevation, this.data, this.onClick, this.onLongClick, this.shape, composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
