/*
 * Draws a red 16dp close icon, an 8dp gap and a bold "ЗАВЕРШИТЬ" label as button row content.
 * invoke forwards the composer, the change flags and a content lambda to showComposable.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.navigation.showComposable

object FinishButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    @Composable
    fun content(scope: RowScope) {
        // Only the icon is tinted red; the label keeps the surrounding content color.
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Завершить",
            modifier = Modifier.size(16.dp),
            tint = Color.Red,
        )
        Spacer(Modifier.width(8.dp))
        Text("ЗАВЕРШИТЬ", fontWeight = FontWeight.SemiBold)
    }
}
