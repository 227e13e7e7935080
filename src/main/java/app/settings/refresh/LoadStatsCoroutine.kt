/*
 * Starts AccountSettings.loadStats in the view model's viewModelScope; run returns without waiting
 * for the load.
 */
package app.settings.refresh

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class LoadStatsCoroutine(
    private val viewModel: StatsViewModel
) {

    suspend fun run() {
        viewModel.viewModelScope.launch {
            AccountSettings.loadStats(viewModel)
        }
    }
}
