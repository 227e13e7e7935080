package app.task

import androidx.compose.runtime.Composable
import androidx.navigation.NavHostController
import task.TaskScreens

/** The preparation screen as StatsDestination names it; the same screen as TaskScreens.TaskScreen. */
object FeedbackPanel {
    @Composable
    fun show(profile: String, onBack: () -> Any, navController: NavHostController, viewModel: SideMenuState) =
        TaskScreens.TaskScreen(profile, onBack, navController, viewModel)
}
