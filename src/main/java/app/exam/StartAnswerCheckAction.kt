/*
 * A no-argument click callback that switches the loading flag off and then starts loadCheckedData
 * in the given coroutine scope, passing it the view model and the states it updates.
 */
package app.exam

import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

internal class StartAnswerCheckAction(
    val viewModel: ExamViewModel,
    val index: MutableIntState,
    val isLoading: MutableState<Boolean>,
    val checks: MutableState<List<*>?>,
    val results: MutableState<Any?>,
    val checking: MutableState<Boolean>,
    val pending: MutableState<Boolean>,
    val scope: CoroutineScope
) : () -> Unit {

    override fun invoke() {
        // Loading is cleared before the load starts, so it stays off even when no data is found.
        ExamScreenContent.setLoading(isLoading, false)
        // launch returns at once, so invoke does not wait for the load, and isLoading is never
        // handed to loadCheckedData.
        scope.launch {
            loadCheckedData(
                viewModel,
                checks,
                results,
                index,
                checking,
                pending,
            )
        }
    }
}
