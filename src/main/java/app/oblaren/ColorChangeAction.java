package app.oblaren;

import app.ui.JavaComposeCalls;
import androidx.compose.runtime.FloatState;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.graphics.Color;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Selects a new color: stores it, replaces the current series with one in the
 * new color (keeping its points, if any) and clears the flag.
 */
public final class ColorChangeAction implements Function0 {
    public final SheetState owner;
    public final long color;
    public final MutableState flag;

    public ColorChangeAction(SheetState owner, long color, MutableState flag) {
        this.owner = owner;
        this.color = color;
        this.flag = flag;
    }

    @Override
    public Object invoke() {
        SheetState s = owner;
        // The captured color is stored first, and the replacement series below is built with that
        // same color.
        s.colorState.setValue((Color) JavaComposeCalls.boxColor(color));
        boolean empty = s.currentSeries().points.isEmpty();
        MutableState seriesState = s.seriesState;
        FloatState alphaState = s.alpha;
        // An empty series gets a fresh list. Otherwise its points are copied into a new list, so
        // the old Series object keeps its own list.
        if (empty) {
            seriesState.setValue(new Series(SnapshotStateKt.mutableStateListOf(), color, alphaState.getFloatValue()));
        } else {
            SnapshotStateList copy = SnapshotStateKt.mutableStateListOf();
            copy.addAll(s.currentSeries().points);
            // Alpha is read from state at invocation time, not from the series being replaced.
            float alpha = alphaState.getFloatValue();
            seriesState.setValue(new Series(copy, color, alpha));
        }
        // The flag is cleared only after the series has been replaced.
        flag.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
