// Stand-in for navigation's internal NavBackStackEntryImpl and its SavedStateHandle view model, as
// LazyFactory's kind 15 copies them: only lets that copy compile.
package j0

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelStoreOwner
import androidx.navigation.NavBackStackEntry

class NavBackStackEntryState(entry: NavBackStackEntry) {
    val i = true
    val j: Lifecycle = entry.lifecycle
    val m = lazy { entry.defaultViewModelProviderFactory }
    val a_4: ViewModelStoreOwner = entry
}

class b_2 : ViewModel() { val a: Any? = null }
