/*
 * Composes the task feedback panel for a route, with a TaskViewModel scoped to the back stack
 * entry. It resolves the stats DAO from the current Context once, builds a factory from it and the
 * constructor's TaskStepDao once, then asks the entry's ViewModelStore for a TaskViewModel, which
 * the factory creates only when the store has none yet. The panel receives the profile argument, a
 * remembered back callback, the NavController and that view model.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.InternalComposeApi
import androidx.compose.runtime.cache
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.viewmodel.CreationExtras
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.db.TaskStepDao
import app.task.FeedbackPanel
import app.task.TaskViewModel
import app.task.TaskViewModelFactory
import com.example.mathup.data.stats.StatsDatabase
import kotlin.jvm.functions.Function4

/**
 * Takes typed dependencies, so unlike ComposableDestination it needs no cast to reach the
 * NavController or the TaskStepDao.
 */
class PreparationDestination(
    val navController: NavController,
    val taskStepDao: TaskStepDao
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Composer.consume, used to read LocalContext without a composable getter, is marked
     * InternalComposeApi and needs this opt-in.
     */
    @OptIn(InternalComposeApi::class)
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        val profile = entry.arguments?.getString("profile") ?: ""
        // Read on every composition, but only the value from the first composition reaches the
        // cached dao.
        val context = composer.consume(LocalContext)
        composer.startReplaceGroup(1849434622)
        // cache(false) never invalidates, so getDatabase runs once for this position in the
        // composition and later Context changes are ignored.
        val dao = composer.cache(false) { StatsDatabase.Companion.getDatabase(context).statsDao() }
        composer.endReplaceGroup()
        composer.startReplaceGroup(1849434622)
        // Must follow the dao lookup, which it captures. It keeps the taskStepDao and dao seen on
        // first composition.
        val factory = composer.cache(false) { TaskViewModelFactory(taskStepDao, dao) }
        composer.endReplaceGroup()

        // The back stack entry is the store owner, so the TaskViewModel lives as long as this
        // entry and survives recomposition.
        val current = entry as androidx.lifecycle.ViewModelStoreOwner?
            ?: error("No ViewModelStoreOwner was provided via LocalViewModelStoreOwner")
        // With a null key there is one TaskViewModel per store owner, and the factory is used only
        // when the store does not yet hold one. Owners without default extras get
        // CreationExtras.Empty.
        val viewModel = ViewModelProvider.create(
            owner = current,
            factory = factory,
            extras = (current as? HasDefaultViewModelProviderFactory)
                ?.defaultViewModelCreationExtras ?: CreationExtras.Empty
        )[TaskViewModel::class]

        composer.startReplaceGroup(5004770)
        // Callback kind 9 is used only here; it is rebuilt only when a different NavController
        // instance arrives.
        val onBack = composer.cache(composer.changedInstance(navController)) {
            NavCallback(navController, 9)
        }
        composer.endReplaceGroup()

        FeedbackPanel.show(
            profile,
            onBack,
            navController,
            viewModel,
            composer,
            0
        )
    }
}
