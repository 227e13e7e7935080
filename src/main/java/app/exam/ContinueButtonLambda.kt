/*
 * Renders the row content of a continue button: a 20 dp play icon, an 8 dp gap and a single-line
 * semibold label. The content is wrapped in a three-argument function object whose invoke hands
 * its composer and change flags to showComposable.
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
import androidx.compose.runtime.Composer
import app.navigation.showComposable
import androidx.compose.ui.Modifier
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.unit.dp

/**
 * Holds no state, so every caller shares the one content lambda.
 */
private object ContinueButtonLambda : Function3<RowScope, Composer, Int, Unit> {
    override fun invoke(scope: RowScope, composer: Composer, changed: Int) = showComposable(composer, changed) { content(scope) }
    /**
     * The RowScope receiver is the scope that invoke gets, so the three children are placed inside
     * the caller's row.
     */
    private val content: @Composable RowScope.() -> Unit = {
        Icon(
            imageVector = Icons.Default.PlayArrow,
            contentDescription = "Продолжить",
            modifier = Modifier.size(20.dp)
        )
        Spacer(modifier = Modifier.width(8.dp))
        Text(text = "ПРОДОЛЖИТЬ", fontWeight = FontWeight.SemiBold, maxLines = 1)
    }
}
