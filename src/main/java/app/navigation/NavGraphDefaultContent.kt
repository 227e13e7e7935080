/*
 * Supplies animated navigation content that ignores its back stack entry and always shows
 * DestinationScreens.DestinationScreen.
 */
package app.navigation

import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

object NavGraphDefaultContent : ComposableInvoke<AnimatedVisibilityScope> {
    @Composable
    override fun AnimatedVisibilityScope.Content(it: NavBackStackEntry) {
        DestinationScreens.DestinationScreen()
    }
}
