/*
 * Supplies an exit button's row content as a Function3 of RowScope, Composer and change flags;
 * invoke hands the composer, the flags and a lambda calling content() to showComposable.
 */
package app.exam

import androidx.compose.foundation.layout.RowScope
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.width
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp

object ExitButtonContent : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { scope.content() }

    @Composable
    fun RowScope.content() {
        // With a null description, accessibility services skip the icon and read only the "Выйти"
        // text.
        Icon(Icons.Default.Close, contentDescription = null)
        Spacer(Modifier.width(8.dp))
        Text("Выйти")
    }
}
