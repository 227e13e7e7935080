/*
 * Clears stored content through ClearContentAction on the IO dispatcher and reports success or the
 * exception's message in a snackbar, while a shared flag marks the work as loading.
 */
package app.settings.refresh

import androidx.compose.material3.SnackbarHostState
import androidx.compose.runtime.MutableState
import com.example.mathup.data.local.db.MathUpDatabase
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

suspend fun ContentRefreshJob(
    context: android.content.Context,
    snackbarHostState: SnackbarHostState,
    loadingState: MutableState<Boolean>
) {
    loadingState.value = true
    try {
        val db = MathUpDatabase.getDatabase(context)
        withContext(Dispatchers.IO) {
            ClearContentAction(db)
        }
        snackbarHostState.showSnackbar("Контент обновлён")
    } catch (e: Exception) {
        snackbarHostState.showSnackbar("Ошибка: ${e.localizedMessage}")
    } finally {
        // This reset sits in finally, so the flag clears on failure too. Because showSnackbar
        // suspends until the snackbar is dismissed, the flag stays true until then.
        loadingState.value = false
    }
}
