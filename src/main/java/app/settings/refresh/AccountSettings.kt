/*
 * Account operations for the settings screen: show composes SettingsScreen.Content through
 * showComposable, the two update methods suspend on Firebase Auth tasks and answer through
 * callbacks, and loadStats copies three totals from the stats DAO into a StatsViewModel.
 */
package app.settings.refresh

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.Composable
import androidx.navigation.NavController
import com.example.mathup.data.stats.StatsDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.tasks.await

/** The settings' account changes and profile stats; show is the settings screen (route "settings"). */
object AccountSettings {

    fun show(navController: NavController, composer: Composer, changed: Int) =
        showComposable(composer, changed) { SettingsScreen.Content(navController) }

    /** Changes the signed-in user's e-mail to [email]. */
    suspend fun updateEmail(email: String, onSuccess: () -> Any?, reportError: (Any?) -> Any?) {
        try {
            // With no signed-in user the !! throws inside the try, so that case reaches
            // reportError like a failed update.
            FirebaseAuth.getInstance().currentUser!!.updateEmail(email).await()
            onSuccess()
        } catch (e: Exception) {
            // localizedMessage can be null, and the fixed Russian text is reported in that case.
            reportError(e.localizedMessage ?: "Ошибка при обновлении почты")
        }
    }

    /** Changes the signed-in user's password to [password]. */
    suspend fun updatePassword(password: String, onSuccess: () -> Any?, reportError: (Any?) -> Any?) {
        try {
            FirebaseAuth.getInstance().currentUser!!.updatePassword(password).await()
            onSuccess()
        } catch (e: Exception) {
            reportError(e.localizedMessage ?: "Ошибка при обновлении пароля")
        }
    }

    suspend fun loadStats(viewModel: StatsViewModel) {
        val dao = StatsDatabase.getDatabase(viewModel.getApplication()).statsDao()
        // The three DAO calls run one after another, and each state is written as soon as its
        // value arrives.
        viewModel.examsTaken.intValue = dao.getTotalTrophies()
        viewModel.completedAnswers.intValue = dao.getTotalSuccessfulTasksCount()
        viewModel.formulaAccuracy.floatValue = dao.getGlobalAccuracy()
    }
}
