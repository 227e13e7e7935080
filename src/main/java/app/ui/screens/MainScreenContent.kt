package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController as A_2
import app.ui.history.HistoryScreen
import ui.circles.ProfileScreen
import app.settings.refresh.ScreenBuilder

class MainScreenContent(
    val destination: A_2,
    val tabState: MutableState<MainTab>,
    val titleState: MutableState<String>
) {

    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // innerPadding is applied so tab content keeps clear of the surrounding bars.
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The shown screen follows tabState; every tab gets the same destination.
            when (tabState.value) {
                // titleState is read here, so a title change recomposes the Home screen.
                MainTab.Home -> ProfileScreen.Content(
                    dest = destination,
                    profileTitle = titleState.value
                )

                MainTab.News -> HistoryScreen.Content(destination)
                MainTab.Settings -> ScreenBuilder.Content(destination)
            }
        }
    }
}
