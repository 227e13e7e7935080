/*
 * Shows a refresh icon, an 8dp gap and the label "Новый" as button row content. invoke passes the
 * composer, the change flags and a content lambda to showComposable.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Refresh
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.compose.runtime.Composer
import app.navigation.showComposable

object NewExamButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    @Composable
    fun content(scope: RowScope) {
        // A null contentDescription keeps the icon out of accessibility announcements, so only the
        // label is read.
        Icon(Icons.Default.Refresh, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Новый")
    }
}
