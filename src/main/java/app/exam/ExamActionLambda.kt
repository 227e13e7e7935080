/*
 * Turns the arguments of several UI and worker callbacks into one function object. The constructor
 * stores four untyped slots and a kind, and invoke casts the slots back to the types that kind
 * expects. Kinds 0 and 1 close a dialog and then either start loading attempts for a session or
 * save a chosen profile. Kinds 2 and 3 launch refresh work in a given scope, and any other kind
 * forwards to WorkForegroundUpdater. A slot of the wrong type fails with ClassCastException only
 * when invoke runs.
 */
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

internal class ExamActionLambda(
    val first: Any?,
    val second: Any?,
    val third: Any?,
    val fourth: Any?,
    val kind: Int
) : () -> Any? {

    /**
     * Builds kind 1 with context in first and profile in second, the order in which invoke casts
     * them.
     */
    constructor(
        profile: String,
        context: Context,
        selectedProfileState: MutableState<String>,
        dialogState: MutableState<Boolean>
    ) : this(context, profile, selectedProfileState, dialogState, 1)

    /**
     * Builds kind 3, storing loadingState in third and hostState in fourth to match that branch's casts.
     */
    constructor(
        scope: CoroutineScope,
        context: Context,
        hostState: SnackbarHostState,
        loadingState: MutableState<*>
    ) : this(scope, context, loadingState, hostState, 3)

    /**
     * Returns Unit for kinds 0 to 3, and for any other kind returns the future from
     * setForegroundAsync.
     */
    override fun invoke(): Any? {
        when (kind) {
            0 -> {
                (third as MutableState<Boolean>).value = false
                // Throws NullPointerException when no session id is set, after the dialog has
                // already been hidden.
                val sessionId = (fourth as MutableState<Long?>).value!!
                val profile = second as String
                val session = ExamSessionEntity(
                    sessionId,
                    profile,
                    0,
                )
                val viewModel = first as ExamViewModel
                // The load runs in viewModelScope, so it is cancelled when the view model is
                // cleared.
                viewModel.viewModelScope.launch { viewModel.loadAttemptsCoroutine(session) }
            }
            1 -> {
                val selectedProfileState = third as MutableState<String>
                selectedProfileState.value = second as String
                val selectedProfile = selectedProfileState.value
                val context = first as Context
                val prefs = context.getSharedPreferences("app_prefs", Context.MODE_PRIVATE)
                val editor = prefs.edit()
                editor.putString("selectedProfile", selectedProfile)
                // apply updates the in-memory preferences at once and writes to disk in the
                // background.
                editor.apply()
                (fourth as MutableState<Boolean>).value = false
            }
            2 -> {
                val hostState = second as androidx.compose.material3.SnackbarHostState
                val nameInputState = third as MutableState<String>
                val displayNameState = fourth as MutableState<String>
                val scope = first as kotlinx.coroutines.CoroutineScope
                scope.launch { UserNameRefreshJob(hostState, nameInputState, displayNameState) }
            }
            3 -> {
                val loadingState = third as MutableState<Boolean>
                val context = second as android.content.Context
                val hostState = fourth as androidx.compose.material3.SnackbarHostState
                val scope = first as kotlinx.coroutines.CoroutineScope
                scope.launch { ContentRefreshJob(context, hostState, loadingState) }
            }
            else -> {
                val worker = first as androidx.work.impl.utils.WorkForegroundUpdater
                val uuid = second as java.util.UUID
                val foregroundInfo = third as androidx.work.ForegroundInfo
                val context = fourth as android.content.Context
                return worker.setForegroundAsync(context, uuid, foregroundInfo)
            }

        }
        return Unit
    }
}
