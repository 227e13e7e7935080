/*
 * Lays out a play icon, an 8dp gap and a bold single-line "ПРОДОЛЖИТЬ" label as button row
 * content. invoke passes the composer, the change flags and a content lambda to showComposable.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.PlayArrow
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.navigation.showComposable

object ContinueButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    @Composable
    fun content(scope: RowScope) {
        // The 20dp icon has its own contentDescription, so accessibility services can announce it
        // separately from the label.
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Продолжить",
            modifier = Modifier.size(20.dp)
        )
        Spacer(Modifier.width(8.dp))
        Text(
            "ПРОДОЛЖИТЬ",
            fontWeight = FontWeight.SemiBold,
            maxLines = 1
        )
    }
}
