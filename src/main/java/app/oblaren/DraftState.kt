package app.oblaren

import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.ui.geometry.Offset
import androidx.compose.ui.graphics.Color

/** One stroke of the draft canvas: its points (sheet coordinates), packed colour and alpha. */
class DraftStroke(@JvmField val points: SnapshotStateList<Offset>, @JvmField val color: Long, @JvmField val alpha: Float)

/**
 * The draft canvas ("Черновик"): shown while one of its modes is on, [drawMode] drawing strokes and
 * [panMode] moving the sheet by [offset]; the saved strokes, the stroke being drawn, the pen colour.
 */
class DraftState {
    @JvmField val drawMode = mutableStateOf(false)
    @JvmField val panMode = mutableStateOf(false)
    @JvmField val colorState = mutableStateOf(Color.Black)
    @JvmField val alpha = mutableFloatStateOf(1f)
    @JvmField val seriesState = mutableStateOf(DraftStroke(mutableStateListOf(), Color.Black.value.toLong(), 1f))
    @JvmField val savedSeries = mutableStateListOf<DraftStroke>()
    @JvmField val offset = mutableStateOf(Offset.Zero)

    fun currentColor(): Long = colorState.value.value.toLong()

    fun currentSeries(): DraftStroke = seriesState.value

    /** Nothing drawn yet. */
    fun isSaveBlocked(): Boolean = currentSeries().points.isEmpty()

    /** Not drawing: a drag moved the sheet. */
    fun isSaveSuppressed(): Boolean = !drawMode.value
}
