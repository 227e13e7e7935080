package app.exam

import androidx.compose.runtime.MutableState
import app.db.StatsDao
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun checkUnfinishedSession(
    viewModel: ExamViewModel,
    profile: String,
    checked: MutableState<Boolean>,
    statsDao: StatsDao,
    sessionId: MutableState<Long?>,
    showContinue: MutableState<Boolean>
) {
    // Runs once per flag: checked is set at the end, so later calls return here.
    if (checked.value) return

    val unfinishedSession = withContext(Dispatchers.IO) { loadUnfinishedSession(statsDao, profile) }

    // An unfinished session is offered to continue with its sessionId. Otherwise tasks load in
    // viewModelScope, which outlives this call.
    if (unfinishedSession != null) {
        sessionId.value = unfinishedSession.sessionId
        showContinue.value = true
    } else {
        viewModel.viewModelScope.launch { viewModel.loadTasksCoroutine(profile) }
    }

    checked.value = true
}
