// Stand-in for navigation-compose's private SaveableStateProvider, which SwitchLambda kind 4 and
// MultiComposable's fallback copy: the content is kept under one key of the state holder.
package app.navigation

import androidx.compose.runtime.Composable
import androidx.compose.runtime.saveable.SaveableStateHolder

object SaveableStateComposable {
    @JvmStatic
    @Composable
    fun Provide(stateHolder: SaveableStateHolder, content: @Composable () -> Unit) =
        stateHolder.SaveableStateProvider("SaveableStateProvider", content)
}
