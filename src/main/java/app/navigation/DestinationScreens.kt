package app.navigation

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The screen of the "test" route. */
object DestinationScreens {
    @Composable
    fun DestinationScreen() {
        Text("Test")
    }
}
