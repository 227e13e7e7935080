package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer

/**
 * The screens' `show(…, composer, changed)` entry points: the graph's destinations
 * (ComposableDestination, PreparationDestination, NavItemContent) are written in compiled form and hand
 * their Composer on themselves, so each screen runs its composable content with that composer.
 */
@Suppress("UNCHECKED_CAST")
fun showComposable(composer: Composer, changed: Int, content: @Composable () -> Unit) =
    (content as (Composer, Int) -> Unit).invoke(composer, changed)
