package app.splash

import androidx.navigation.NavDestination
import androidx.navigation.NavGraph

/** The next step from a destination towards its graph's start destination, null past a leaf. */
class RouteLambda(val kind: Int) : (NavDestination) -> NavDestination? {
    override fun invoke(destination: NavDestination): NavDestination? =
        (destination as? NavGraph)?.findNode(destination.startDestinationId)
}
