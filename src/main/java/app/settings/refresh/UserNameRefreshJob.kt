/*
 * Applies the typed name through SettingsScreen.applyName, then reloads the signed-in Firebase
 * user and copies its display name into UI state. The result is reported in a snackbar.
 */
package app.settings.refresh

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

suspend fun UserNameRefreshJob(
    snackbarHostState: SnackbarHostState,
    nameInputState: MutableState<String>,
    displayNameState: MutableState<String>
) {
    try {
        val newName = nameInputState.value
        SettingsScreen.applyName(newName)

        // Перезагрузим данные пользователя с сервера
        val auth = FirebaseAuth.getInstance()
        // With no signed-in user, the safe calls skip the reload. A missing user or display name
        // falls back to the placeholder label.
        auth.currentUser?.reload()?.await()
        val updatedUser = auth.currentUser

        // Обновим отображаемое имя
        val displayName = updatedUser?.displayName ?: "Имя пользователя"
        displayNameState.value = displayName

        snackbarHostState.showSnackbar("Имя успешно обновлено")
    } catch (e: Exception) {
        snackbarHostState.showSnackbar("Ошибка: ${e.localizedMessage}")
    }
}
