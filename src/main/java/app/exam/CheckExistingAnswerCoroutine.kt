package app.exam

import androidx.compose.runtime.MutableState
import app.db.StatsDao
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal suspend fun checkExistingAnswer(
    viewModel: ExamViewModel,
    profileName: String,
    isSaving: MutableState<Boolean>,
    database: StatsDao,
    timestamp: MutableState<Long?>,
    saved: MutableState<Boolean>
) {
    // Runs once per flag: isSaving is set at the end, so later calls return here.
    if (isSaving.value) return

    val existingAnswer = withContext(Dispatchers.IO) { loadAnswer(database, profileName) }

    // An existing answer is shown as saved with its timestamp. Otherwise tasks load in
    // viewModelScope, which outlives this call.
    if (existingAnswer != null) {
        timestamp.value = existingAnswer.sessionId
        saved.value = true
    } else {
        viewModel.viewModelScope.launch { viewModel.loadTasksCoroutine(profileName) }
    }

    isSaving.value = true
}
