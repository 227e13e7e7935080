package app.navigation

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Route contents shared by the graph: the "test" route draws NavGraphDefaultContent. */
object DestinationSingletons {
    val testContent: @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit = { with(NavGraphDefaultContent) { Content(it) } }
}
