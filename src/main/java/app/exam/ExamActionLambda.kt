package app.exam

import android.content.Context
import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import androidx.lifecycle.viewModelScope
import androidx.work.impl.utils.WorkForegroundUpdater
import app.settings.refresh.ContentRefreshJob
import app.settings.refresh.UserNameRefreshJob
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import progress.ExamSessionEntity

/**
 * One function object serves several actions. kind picks the action, and what first to fourth hold
 * depends on kind. Any kind other than 0 to 3 runs the foreground update.
 */
internal class ExamActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Builds kind 1. profile and context are swapped so first holds the Context.
     */
    constructor(
        profile: String,
        context: Context,
        selectedState: MutableState<String>,
        dialogState: MutableState<Boolean>
    ) : this(context, profile, selectedState, dialogState, 1)

    /**
     * Builds kind 3, storing state in third and hostState in fourth to match that branch's casts.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        hostState: SnackbarHostState,
        state: MutableState<*>
    ) : this(scope, context, state, hostState, 3)

    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (third as MutableState<Boolean>).value = false
                // The state must be non-null here, or this throws before anything is saved.
                val studentId = (fourth as MutableState<Long?>).value!!
                val profileNameCopy = second as String
                val answer = ExamSessionEntity(
                    studentId,
                    profileNameCopy,
                    0,
                )
                val viewModel = first as ExamViewModel
                viewModel.viewModelScope.launch { viewModel.loadAttemptsCoroutine(answer) }
            }
            1 -> {
                val selectedTabState = third as MutableState<String>
                selectedTabState.value = second as String
                val selectedTab = selectedTabState.value
                val context = first as Context
                // Mode 0 is private. apply() writes in the background, so the value is not on disk
                // when this returns.
                val prefs = context.getSharedPreferences("app_prefs", 0)
                val editor = prefs.edit()
                editor.putString("selectedProfile", selectedTab)
                editor.apply()
                (fourth as MutableState<Boolean>).value = false
            }
            2 -> {
                val hostState = second as androidx.compose.material3.SnackbarHostState
                val profileNameState = third as MutableState<String>
                val studentIdState = fourth as MutableState<String>
                val scope = first as kotlinx.coroutines.CoroutineScope
                scope.launch { UserNameRefreshJob(hostState, profileNameState, studentIdState) }
            }
            3 -> {
                val currentTabState = third as MutableState<Boolean>
                val context = second as android.content.Context
                val answeredState = fourth as androidx.compose.material3.SnackbarHostState
                val scope = first as kotlinx.coroutines.CoroutineScope
                scope.launch { ContentRefreshJob(context, answeredState, currentTabState) }
            }
            else -> {
                val worker = first as androidx.work.impl.utils.WorkForegroundUpdater
                val uuid = second as java.util.UUID
                val foregroundInfo = third as androidx.work.ForegroundInfo
                val context = fourth as android.content.Context
                // This is the only branch that returns a result instead of Unit.
                return worker.setForegroundAsync(context, uuid, foregroundInfo)
            }

        }
        return Unit
    }
}
