/*
 * Applies a new display name through SettingsScreen.applyName, then reloads the signed-in Firebase
 * user and sets a success message and flag. Any exception from either step instead goes to
 * SettingsScreen.showMessage with the error state.
 */
package app.settings.refresh

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

class UpdateDisplayNameCoroutine(
    private val newName: String,
    private val messageState: MutableState<String>,
    private val successState: MutableState<Boolean>,
    private val errorState: MutableState<String>
) {

    suspend fun run() {
        try {
            SettingsScreen.applyName(newName)
            val user = FirebaseAuth.getInstance().currentUser
            // With no signed-in user the safe calls skip the reload and success is still reported;
            // await rethrows a failed reload, which sends it to catch.
            user?.reload()?.await()

            messageState.value = "Имя успешно обновлено"
            successState.value = true
        } catch (e: Exception) {
            // The fixed fallback text is used when the exception has no localized message.
            val msg = e.localizedMessage ?: "Ошибка при обновлении имени"
            SettingsScreen.showMessage(
                targetState = errorState,
                successState = successState,
                message = msg
            )
        }
    }
}
