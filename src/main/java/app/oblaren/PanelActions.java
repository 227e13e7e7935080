package app.oblaren;

import app.ui.JavaComposeCalls;
import androidx.compose.runtime.SnapshotStateKt;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.geometry.Offset;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Zero-arg actions operating on DraftState.
 * kind selector:
 *   0 = turn both modes off
 *   1 = turn draw mode on, pan mode off
 *   2 = clear saved series, start a new series and reset the offset
 *   3 = turn pan mode on, draw mode off
 *   any other = save a copy of the current series and start a new one
 */
public final class PanelActions implements Function0 {
    public final DraftState state;
    public final int kind;

    public PanelActions(DraftState state, int kind) {
        this.state = state;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        return switch (kind) {
            case 0 -> {
                state.drawMode.setValue(Boolean.FALSE);
                state.panMode.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 1 -> {
                state.drawMode.setValue(Boolean.TRUE);
                state.panMode.setValue(Boolean.FALSE);
                yield Unit.INSTANCE;
            }
            case 2 -> {
                // The saved history is emptied before the current series is replaced. After this
                // runs, no earlier series remains.
                state.savedSeries.clear();
                // The fresh series takes the color and alpha current at the moment of the click.
                state.seriesState.setValue(new DraftStroke(SnapshotStateKt.mutableStateListOf(), state.currentColor(), state.alpha.getFloatValue()));

                // This is Offset.Zero packed into a long. It is boxed before being stored, because
                // the state holds Offset objects.
                state.offset.setValue((Offset) JavaComposeCalls.zeroOffset());
                yield Unit.INSTANCE;
            }
            case 3 -> {
                state.panMode.setValue(Boolean.TRUE);
                // Pan mode is set before draw mode is cleared. Like case 1, this leaves
                // exactly one mode on.
                state.drawMode.setValue(Boolean.FALSE);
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
                    state.savedSeries.add(new DraftStroke(copy, state.currentSeries().color, state.currentSeries().alpha));
                    // The next series uses the state's current color and alpha, not the values of
                    // the series just saved.
                    state.seriesState.setValue(new DraftStroke(SnapshotStateKt.mutableStateListOf(), state.currentColor(), state.alpha.getFloatValue()));
                }
                yield Unit.INSTANCE;
            }
        };
    }
}
