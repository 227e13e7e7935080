/*
 * Renders a snackbar as plain text of its message only.
 */
package app.settings.refresh

import androidx.compose.material3.SnackbarData
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

@Composable
fun SnackbarMessage(data: SnackbarData) {
    Text(data.visuals.message)
}
