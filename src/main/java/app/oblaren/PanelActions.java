package app.oblaren;

import app.ui.JavaComposeCalls;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Zero-arg actions operating on SheetState.
 * kind selector:
 *   0 = hide both panels
 *   1 = show the first panel, hide the second
 *   2 = clear saved series, start a new series and reset the offset
 *   3 = show the second panel, hide the first
 *   any other = save a copy of the current series and start a new one
 */
public final class PanelActions implements Function0 {
    public final SheetState state;
    public final int kind;

    public PanelActions(SheetState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                state.firstPanel.setValue(Boolean.FALSE);
                state.secondPanel.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                state.firstPanel.setValue(Boolean.TRUE);
                state.secondPanel.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                // The saved history is emptied before the current series is replaced. After this
                // runs, no earlier series remains.
                state.savedSeries.clear();
                // The fresh series takes the color and alpha current at the moment of the click.
                Series newSeries = new Series(SnapshotStateKt.mutableStateListOf(), state.currentColor(), state.alpha.getFloatValue());
                state.seriesState.setValue(newSeries);

                // This is Offset.Zero packed into a long. It is boxed before being stored, because
                // the state holds Offset objects.
                Offset newColor = (Offset) JavaComposeCalls.zeroOffset();
                state.offset.setValue(newColor);
                yield Unit.INSTANCE;
            }
            case 3 -> {
                state.secondPanel.setValue(Boolean.TRUE);
                // The second panel is set before the first is cleared. Like case 1, this leaves
                // exactly one panel showing.
                state.firstPanel.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            default -> {
                // When saving is blocked or suppressed, nothing changes: the current series is
                // neither saved nor replaced.
                if (!state.isSaveBlocked() && !state.isSaveSuppressed()) {
                    // The points are copied into a new list so the saved entry holds its own list,
                    // not the one owned by the series being replaced.
                    SnapshotStateList copy = SnapshotStateKt.mutableStateListOf();
                    copy.addAll(state.currentSeries().points);
                    long color = state.currentSeries().color;
                    float alpha = state.currentSeries().alpha;
                    Series snapshot = new Series(copy, color, alpha);
                    state.savedSeries.add(snapshot);
                    // The next series uses the state's current color and alpha, not the values of
                    // the series just saved.
                    Series newSeries = new Series(SnapshotStateKt.mutableStateListOf(), state.currentColor(), state.alpha.getFloatValue());
                    state.seriesState.setValue(newSeries);
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
