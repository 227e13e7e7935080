/*
 * Places a SnackbarHost in a full-size Box so snackbars queued on the given host state appear
 * centred on the screen.
 */
package app.settings.refresh

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.SnackbarHost
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier

class SnackbarHostContent(
    private val snackbarHostState: SnackbarHostState
) {

    @Composable
    operator fun invoke() {
        Box(
            modifier = Modifier.fillMaxSize(),
            contentAlignment = Alignment.Center
        ) {
            // The host shows only the snackbar currently posted to this state and draws each one
            // through SnackbarLambda.
            SnackbarHost(
                hostState = snackbarHostState,
                snackbar = { SnackbarLambda(it) }
            )
        }
    }
}
