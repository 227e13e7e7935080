package app.navigation

import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry

/** Route content written as an object: its Content draws the destination. */
interface ComposableInvoke<T> {
    @Composable
    fun T.Content(it: NavBackStackEntry)
}
