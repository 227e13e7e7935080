package app.settings.refresh

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

object ComposableSingletons {
    /** The label of the result dialog's button (TopBarLambda). */
    @JvmField
    val okButtonLabel: @Composable RowScope.() -> Unit = { Text("OK") }
}
