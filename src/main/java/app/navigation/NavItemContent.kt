/*
 * Holds untyped payload and handler values that each composable casts to the type it needs.
 * Content reads navigation arguments for the preparation screen, and Item renders one numbered
 * task row.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.db.TaskStepDao
import app.question.TaskListItems
import app.task.IntCallbackAction
import app.task.PreparationComposables

class NavItemContent(val kind: Int, val payload: Any, val handler: Any) {
    @Composable
    fun AnimatedVisibilityScope.Content(it: NavBackStackEntry) {
        // Arguments must exist or the !! throws; getInt returns 0 when blockId is absent.
        val blockId = it.arguments!!.getInt("blockId")
        val profile = it.arguments!!.getString("profile") ?: ""

        PreparationComposables.PreparationScreen(
            blockId,
            profile,
            NavCallback(payload as NavController, 0),
            handler as TaskStepDao,
        )
    }

    @Composable
    fun LazyItemScope.Item(it: Int) {
        TaskListItems.TaskListItem(
            title = "Задание ${it + 1}",
            action = IntCallbackAction(
                when (payload as String) {
                    "Профиль" -> it + 22
                    else -> it + 1
                },
                1,
                handler as Function1<*, *>,
            ),
        )
    }
}
