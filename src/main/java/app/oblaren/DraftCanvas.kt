/*
 * Draws the draft sheet from a DraftState: a toolbar, a colour dropdown and a canvas that either
 * records drag strokes or pans the sheet. The toolbar buttons and the drag end all call
 * PanelActions with a numeric kind, and all drawing reads the state's mutable fields. Colours move
 * between functions as a Long holding Color.value. They are rebuilt with Color(long.toULong()), so
 * the bit pattern survives the round trip.
 */
package app.oblaren

import androidx.compose.foundation.Canvas
import androidx.compose.foundation.background
import androidx.compose.foundation.gestures.detectDragGestures
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material.icons.filled.Delete
import androidx.compose.material.icons.filled.Edit
import androidx.compose.material.icons.filled.PanTool
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.Icon
import androidx.compose.material3.IconButton
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clipToBounds
import androidx.compose.ui.draw.drawBehind
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.StrokeCap
import androidx.compose.ui.graphics.drawscope.translate
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.input.pointer.pointerInput
import androidx.compose.ui.unit.dp
import app.db.RoomQueryFunction

/**
 * ColorItemText finds a name by exact Color equality, so a colour missing from this list gets an
 * empty name.
 */
private val draftColors = listOf(Color.Black to "Чёрный", Color.Red to "Красный", Color.Blue to "Синий", Color(0xFF4CAF50) to "Зелёный")

/** A colour of the draft's dropdown: its swatch and name. */
fun ColorItemText(color: Color): @Composable () -> Unit = {
    Row(verticalAlignment = Alignment.CenterVertically) {
        // toLong keeps the packed bits of Color.value, and colorSwatch restores them with toULong.
        DraftCanvas.colorSwatch(color.value.toLong())
        Text(draftColors.firstOrNull { it.first == color }?.second ?: "", Modifier.padding(start = 8.dp))
    }
}

/** The draft canvas ("Черновик") and its parts; colours are packed Compose Colors. */
object DraftCanvas {
    /** The draft sheet while one of its modes is on. */
    @JvmStatic
    @Composable
    fun Panel(state: DraftState) {
        // Reading both mode states here subscribes Panel to them, so the whole sheet disappears as
        // soon as both are off.
        if (state.drawMode.value || state.panMode.value) sheetContent(PanelActions(state, 0) as () -> Unit, state)
    }

    /** The sheet: title, tools (draw, move, colour, clear, close) and the gridded canvas. */
    @JvmStatic
    @Composable
    fun sheetContent(onClose: () -> Unit, state: DraftState) {
        // The dropdown's open flag survives recomposition but starts closed again whenever the
        // sheet re-enters composition.
        val menu = remember { mutableStateOf(false) }
        // A background of 0L packs to Color.Transparent, so only the active mode's button gets
        // this highlight.
        val selected = Color(0xFFBBDEFB).value.toLong()
        val black = Color.Black.value.toLong()
        Column(Modifier.fillMaxSize().background(Color.White)) {
            Row(Modifier.fillMaxWidth().padding(8.dp), verticalAlignment = Alignment.CenterVertically) {
                // The title box takes the spare width with weight 1f, which pushes the tool
                // buttons to the row's end.
                Box(Modifier.weight(1f)) { DraftCanvasLambdas.draftTitleLambda.invoke(currentComposer, 0) }
                iconButton(Icons.Filled.Edit, black, if (state.drawMode.value) selected else 0L, true, PanelActions(state, 1) as () -> Unit)
                iconButton(Icons.Filled.PanTool, black, if (state.panMode.value) selected else 0L, true, PanelActions(state, 3) as () -> Unit)
                Box {
                    TextButton(onClick = { menu.value = true }) { ColorItemText(state.colorState.value)() }
                    DropdownMenu(expanded = menu.value, onDismissRequest = { menu.value = false }) {
                        DropdownColorItems(draftColors.map { it.first }, state, menu).invoke(this)
                    }
                }
                // Clearing is enabled only while at least one stroke is saved; the stroke in
                // progress does not count.
                iconButton(Icons.Filled.Delete, black, 0L, state.savedSeries.isNotEmpty(), PanelActions(state, 2) as () -> Unit)
                iconButton(Icons.Filled.Close, black, 0L, true, onClose)
            }
            // drawBehind paints before the canvas's own content, so the offset-driven background
            // sits under the strokes, and clipToBounds stops panned strokes from spilling outside.
            Canvas(
                Modifier.fillMaxSize().clipToBounds()
                    .drawBehind {
                        val o = state.offset.value
                        // Packs the offset into one Long: x's float bits in the high 32 bits, y's
                        // in the low 32, masked so a negative y cannot overwrite x. For example, x
                        // = 1f and y = 0f give 0x3F80000000000000.
                        RoomQueryFunction((o.x.toRawBits().toLong() shl 32) or (o.y.toRawBits().toLong() and 0xffffffffL), 11).invoke(this)
                    }
                    .pointerInput(state) {
                        // In draw mode a point is stored as the touch position minus the offset: a
                        // touch at (100, 50) with offset (20, 10) stores (80, 40). In pan mode,
                        // each drag amount is added to the offset instead.
                        detectDragGestures(onDragEnd = { PanelActions(state, 4).invoke() }) { change, amount ->
                            if (state.drawMode.value) state.currentSeries().points.add(change.position - state.offset.value)
                            else state.offset.value += amount
                        }
                    },
                contentDescription = "Черновик",
            ) {
                // Translating by the offset maps the stored sheet coordinates back to screen
                // positions, so the stored (80, 40) is drawn at (100, 50) again.
                translate(state.offset.value.x, state.offset.value.y) {
                    (state.savedSeries + state.currentSeries()).forEach { series ->
                        val color = Color(series.color.toULong()).copy(alpha = series.alpha)
                        // Segments join consecutive points, so a stroke with a single point draws
                        // nothing; the current stroke is drawn last, on top, and its own alpha
                        // replaces the colour's alpha.
                        series.points.zipWithNext { a, b -> drawLine(color, a, b, strokeWidth = 4f, cap = StrokeCap.Round) }
                    }
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun colorSwatch(color: Long) {
        Box(Modifier.size(20.dp).background(Color(color.toULong()), CircleShape))
    }

    /** An icon button on a round background; the icon's name is its description. */
    @JvmStatic
    @Composable
    fun iconButton(imageVector: ImageVector, tint: Long, backgroundColor: Long, enabled: Boolean, onClick: () -> Unit) {
        IconButton(onClick = onClick, enabled = enabled, modifier = Modifier.background(Color(backgroundColor.toULong()), CircleShape)) {
            // The vector's name doubles as the content description, so each icon is announced by
            // its icon name.
            Icon(imageVector, imageVector.name, tint = Color(tint.toULong()))
        }
    }
}
