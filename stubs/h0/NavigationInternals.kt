// Stand-in for navigation internals that ScreenLambda's library branches (16 and the fallback)
// copy: only lets that copy compile; nothing in the app runs these branches.
package h0

import androidx.compose.runtime.State
import androidx.lifecycle.LifecycleEventObserver
import androidx.lifecycle.LifecycleOwner
import androidx.navigation.NavHostController

interface i_2

class p_2(val kind: Int, val state: State<*>, val callback: i_2)

class G_2

class NavControllerImpl(val controller: NavHostController) {
    var n: LifecycleOwner? = null
    val r = LifecycleEventObserver { _, _ -> }
}
