/*
 * Shows the main screen's body: one of three screens, chosen by tabState, inside a Box padded by
 * the insets the caller passes in. Home also receives levelState's text as its profile. News and
 * Settings receive only the nav controller.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.navigation.NavHostController
import app.ui.history.NewsScreen
import ui.circles.HomeScreen
import app.settings.refresh.SettingsScreen

class MainScreenContent(
    val navController: NavHostController,
    val tabState: MutableState<MainTab>,
    val levelState: MutableState<String>
) {

    @Composable
    fun invoke(innerPadding: PaddingValues) {
        // Padding by innerPadding keeps the chosen screen clear of the space the caller reserves
        // around the body.
        Box(
            modifier = Modifier.padding(innerPadding)
        ) {
            // The shown screen follows tabState; every tab gets the same navController.
            when (tabState.value) {
                // levelState is read here, so a level change recomposes the Home screen.
                MainTab.Home -> HomeScreen.Content(
                    navController = navController,
                    profile = levelState.value
                )

                // This when names each MainTab and has no else, so adding a tab value requires a
                // new branch here.
                MainTab.News -> NewsScreen.Content(navController)
                MainTab.Settings -> SettingsScreen.Content(navController)
            }
        }
    }
}
