/*
 * Follows the same pattern as the other button contents: invoke passes the composer, the change
 * flags and a lambda calling content() to showComposable, and content shows the label "Да" in
 * white.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.ui.graphics.Color

object YesButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { scope.content() }

    @Composable
    fun RowScope.content() {
        Text(
            text = "Да",
            color = Color.White
        )
    }
}
