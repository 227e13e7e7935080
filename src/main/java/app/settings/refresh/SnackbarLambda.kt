/*
 * Draws one snackbar as a green card with rounded corners and white content, and leaves the
 * message itself to SnackbarMessage.
 */
package app.settings.refresh

import androidx.compose.material3.Snackbar
import androidx.compose.material3.SnackbarData
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape

object SnackbarLambda {

    @Composable
    operator fun invoke(data: SnackbarData) {
        // The horizontal 32 dp inset keeps the card narrower than its container, and the same
        // green is used for every message shown here.
        Snackbar(
            modifier = Modifier.padding(horizontal = 32.dp, vertical = 0.dp),
            shape = RoundedCornerShape(12.dp),
            containerColor = Color.Green,
            contentColor = Color.White
        ) {
            SnackbarMessage(data)
        }
    }
}
