/*
 * Supplies a white "Нет" label as button row content; invoke passes the composer and change flags
 * to showComposable with a lambda that calls content.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color
import androidx.compose.runtime.Composer
import app.navigation.showComposable

object NoButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    @Composable
    fun content(scope: RowScope) {
        Text("Нет", color = Color.White)
    }
}
