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
 * new color (keeping its points, if any) and closes the menu (clears menuExpanded).
 */
public final class ColorChangeAction implements Function0 {
    public final DraftState state;
    public final long color;
    public final MutableState menuExpanded;

    public ColorChangeAction(DraftState state, long color, MutableState menuExpanded) {
        this.state = state;
        this.color = color;
        this.menuExpanded = menuExpanded;
    }

    @Override
    public Object invoke() {
        // The captured color is stored first, and the replacement series below is built with that
        // same color.
        state.colorState.setValue((Color) JavaComposeCalls.boxColor(color));
        MutableState seriesState = state.seriesState;
        FloatState alphaState = state.alpha;
        // An empty series gets a fresh list. Otherwise its points are copied into a new list, so
        // the old DraftStroke object keeps its own list.
        if (state.currentSeries().points.isEmpty()) {
            seriesState.setValue(new DraftStroke(SnapshotStateKt.mutableStateListOf(), color, alphaState.getFloatValue()));
        } else {
            SnapshotStateList copy = SnapshotStateKt.mutableStateListOf();
            copy.addAll(state.currentSeries().points);
            // Alpha is read from state at invocation time, not from the series being replaced.
            seriesState.setValue(new DraftStroke(copy, color, alphaState.getFloatValue()));
        }
        // The menu is closed only after the series has been replaced.
        menuExpanded.setValue(Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
