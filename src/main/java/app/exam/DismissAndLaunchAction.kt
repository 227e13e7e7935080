/*
 * Hides a shown element by setting visibleFlag to false, then starts finishExamCoroutine for the
 * given profile in viewModelScope, so the finish work outlives the composition and ends only when
 * the ViewModel is cleared. Both index branches run the same steps.
 */
package app.exam

import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class DismissAndLaunchAction(
    private val viewModel: ExamViewModel,
    private val profile: String,
    private val visibleFlag: MutableState<Boolean>,
    private val index: Int,
) : () -> Unit {
    override fun invoke() {
        when (index) {
            0 -> {
                visibleFlag.value = false
                viewModel.viewModelScope.launch {
                    finishExamCoroutine(viewModel, profile)
                }
            }

            else -> {
                visibleFlag.value = false
                viewModel.viewModelScope.launch {
                    finishExamCoroutine(viewModel, profile)
                }
            }
        }
    }
}
