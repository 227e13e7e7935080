/*
 * Provides a reusable RowScope composable lambda that draws one other fixed label in white text.
 */
package app.task

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.graphics.Color

val RetryButtonLambda: @Composable RowScope.() -> Unit = {
    Text("Попробовать ещё раз", color = Color.White)
}
