// Stand-in for the navigation-compose internal that MultiComposable's kind 4 copies (it keeps a
// snapshot list of visible entries in step with a list): only lets that copy compile.
package ui.snapshots

import androidx.compose.runtime.Composable
import androidx.compose.runtime.snapshots.SnapshotStateList

object SnapshotListComposable {
    @JvmStatic
    @Composable
    fun stateList(state: SnapshotStateList<Any?>, items: List<Any?>) {}
}
