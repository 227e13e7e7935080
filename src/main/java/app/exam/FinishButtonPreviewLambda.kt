/*
 * Draws the same red 16 dp close icon, 8 dp gap and single-line semibold label as the finish
 * button content, field for field. It is packaged as its own stateless function object that routes
 * its composer and change flags through showComposable.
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
import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

private object FinishButtonPreviewLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    /**
     * Runs with the RowScope that invoke receives as its receiver.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.Close,
            contentDescription = "Завершить",
            modifier = Modifier.size(16.dp),
            tint = Color.Red
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "ЗАВЕРШИТЬ", fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}
