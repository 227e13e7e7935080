package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.lifecycle.compose.collectAsStateWithLifecycle
import androidx.navigation.NavController
import app.ui.screens.MainViewModel

@Composable
fun AppNavGraph(navController: NavController, entryId: String?, dao: AuthAccessor, profileViewModel: MainViewModel) {
    // The returned state is never read here, so this call only keeps baseFlow collected while the
    // lifecycle is at least STARTED.
    profileViewModel.baseFlow.collectAsStateWithLifecycle()

    // Each function reference is remembered once, so the same instance is passed to BackIcons on
    // every recomposition.
    val NavBackStackEntry = remember { ::StatementRunner }
    val StdProcessor = remember { ::StdProcessor }
    val ModelFactory = remember { ::ModelFactory }
    val EstimateFactory = remember { ::EstimateFactory }
    // This is keyed on navController and dao, so the lambda is rebuilt when either one changes.
    val ModelHolder = remember(navController, dao) { { storedName: ModelIdentifier -> ModelHolder(navController, storedName, dao) } }

    // The graph always starts at the splash screen.
    BackIcons(
        startDestination = "splash",
        NavBackStackEntry = NavBackStackEntry,
       StdProcessor = StdProcessor,
        ModelFactory = ModelFactory,
        EstimateFactory = EstimateFactory,
        ModelHolder = ModelHolder
    )
}
