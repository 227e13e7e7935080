/*
 * Draws a settings row for refreshing content, driven by a read-only loading flag.
 * ContentRefreshJob's MutableState can feed that flag, since MutableState extends State. While the
 * flag is true, the label reads as updating and a small spinner replaces the trailing chevron.
 * Otherwise the row shows the idle label and the chevron.
 */
package app.settings.refresh

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Autorenew
import androidx.compose.material.icons.filled.ChevronRight
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp

@Composable
fun ColumnScope.RefreshCardRow(loadingState: State<Boolean>) {
    Row(
        modifier = Modifier
            .padding(16.dp),
        horizontalArrangement = Arrangement.Start,
        verticalAlignment = Alignment.CenterVertically
    ) {
        // With a null contentDescription, accessibility services skip the icon, and the label text
        // carries the row's meaning.
        Icon(
            imageVector = Icons.Default.Autorenew,
            contentDescription = null,
            modifier = Modifier.size(30.dp),
            tint = Color(0xFF1F2E59)
        )
        // weight(1f) gives the label all the width left after the fixed-size icons, which pushes
        // the spinner or chevron to the row's end.
        Text(
            text = if (loadingState.value) "Обновление..." else "Обновить контент",
            modifier = Modifier
                .padding(start = 12.dp)
                .weight(1f),
            color = Color(0xFF1F2E59),
            fontSize = 16.sp,
            fontWeight = FontWeight.Bold
        )
        // The row's height is set by the 30.dp leading icon. The 20.dp spinner and the chevron, at
        // Icon's default 24.dp, are both smaller, so swapping them never changes the row's height.
        if (loadingState.value) {
            CircularProgressIndicator(
                modifier = Modifier.size(20.dp),
                color = Color(0xFF1F2E59),
                strokeWidth = 2.dp
            )
        } else {
            Icon(
                imageVector = Icons.Default.ChevronRight,
                contentDescription = null,
                tint = Color(0xFF1F2E59)
            )
        }
    }
}
