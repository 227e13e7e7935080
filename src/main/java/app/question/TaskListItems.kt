/*
 * Draws one task row: the title in a full-width white rounded card that calls action when tapped.
 */
package app.question

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

object TaskListItems {
    /** A tappable list row showing [title]. */
    @JvmStatic
    @Composable
    fun TaskListItem(title: String, action: Function0<*>) {
        // Modifier order matters here: the outer padding leaves a margin, clip comes before
        // background so the white fill takes the rounded corners, and clickable comes before the
        // inner padding so the whole card responds to taps.
        Text(
            title,
            Modifier.fillMaxWidth().padding(horizontal = 16.dp, vertical = 6.dp).clip(RoundedCornerShape(10.dp))
                .background(Color.White).clickable { action() }.padding(16.dp),
            color = Color(0xFF1F2E59),
            fontSize = 16.sp
        )
    }
}
