package app.task

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import task.TaskScreens

/** The preparation screen as StatsDestination names it; the same screen as TaskScreens.TaskScreen. */
object FeedbackPanel {
    fun show(profile: String, onBack: () -> Any, navController: NavController, viewModel: SideMenuState, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBack, navController, viewModel) }

    @Composable
    fun Screen(profile: String, onBack: () -> Any, navController: NavController, viewModel: SideMenuState) =
        TaskScreens.TaskScreen(profile, onBack, navController as NavHostController, viewModel)
}
