@file:JvmName("AppNavGraph")

package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavGraphBuilder
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import app.db.TaskStepDao
import app.db.queries.NavigationRoot_AnimatedNavHost_enterTransition
import app.db.queries.NavigationRoot_AnimatedNavHost_exitTransition
import app.db.queries.NavigationRoot_popEnterTransition
import app.db.queries.NavigationRoot_popExitTransition
import app.db.queries.ScreenLambda
import app.ui.screens.MainViewModel

@JvmName("showNavGraph")
@Composable
fun AppNavGraph(navController: NavHostController, entryId: String?, dao: TaskStepDao, profileViewModel: MainViewModel) {
    // The returned state is never read here, so this call only keeps levelFlow collected while the
    // lifecycle is at least STARTED.
    profileViewModel.levelFlow.collectAsStateWithLifecycle()

    // Each function reference is remembered once, so the same instance is passed to NavHost on
    // every recomposition: the 300 ms fades of enter, exit, pop enter and pop exit.
    val enterTransition = remember { NavigationRoot_AnimatedNavHost_enterTransition }
    val exitTransition = remember { NavigationRoot_AnimatedNavHost_exitTransition }
    val popEnterTransition = remember { NavigationRoot_popEnterTransition }
    val popExitTransition = remember { NavigationRoot_popExitTransition }
    // This is keyed on navController and dao, so the lambda is rebuilt when either one changes.
    val graphBuilder = remember(navController, dao) { { builder: NavGraphBuilder -> ScreenLambda(10, navController, dao).invoke(builder); Unit } }

    // The graph always starts at the splash screen.
    NavHost(
        navController = navController,
        startDestination = "splash",
        enterTransition = enterTransition,
        exitTransition = exitTransition,
        popEnterTransition = popEnterTransition,
        popExitTransition = popExitTransition,
        builder = graphBuilder
    )
}
