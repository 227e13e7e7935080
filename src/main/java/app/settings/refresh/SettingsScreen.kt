/*
 * Builds the settings screen. Content keeps its dialog, input and flag states in remember and
 * hands them to lambda classes that edit the Firebase profile, switch editors, refresh content or
 * log out. Two AlertDialogs hang off those states: one for the text style, and one for the result
 * of an account change, which showMessage opens by filling a text and raising the shown flag.
 * Profile totals come from StatsViewModel, which LoadStatsCoroutine fills once per ViewModel.
 * applyName and isGoogleUser read FirebaseAuth's current user directly.
 */
package app.settings.refresh

import actions.SwitchingActionLambda
import actions.SwitchingTextIconLambda
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.CheckCircle
import androidx.compose.material.icons.filled.EmojiEvents
import androidx.compose.material.icons.filled.Functions
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.Card
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.RadioButton
import androidx.compose.material3.SnackbarHostState
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.vector.ImageVector
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController
import app.exam.ExamActionLambda
import app.exam.ScreenButtonLambda
import app.navigation.NavCallback
import app.task.TextStyleSet
import app.ui.screens.TopBarLambda
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await

/** The settings screen (the Settings tab and route "settings") and its account helpers. */
object SettingsScreen {

    /**
     * Delegates straight to Content, so both names draw the same screen.
     */
    @JvmStatic
    @Composable
    fun settingsScreen(navController: NavController) = Content(navController)

    @JvmStatic
    @Composable
    fun Content(navController: NavController) {
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        val snackbarHostState = remember { SnackbarHostState() }
        // Read on every recomposition and not remembered; it is null when nobody is signed in,
        // which leaves the e-mail line empty.
        val user = FirebaseAuth.getInstance().currentUser
        // remember takes the name only at first composition; after that the header changes only
        // through this state, which the save-name lambda receives.
        val displayName = remember { mutableStateOf(user?.displayName ?: "Имя пользователя") }
        val nameInput = remember { mutableStateOf("") }
        val emailInput = remember { mutableStateOf("") }
        val passwordInput = remember { mutableStateOf("") }
        val editName = remember { mutableStateOf(false) }
        val editEmail = remember { mutableStateOf(false) }
        val editPassword = remember { mutableStateOf(false) }
        // The result dialog: shown flag, success text, error text.
        val resultShown = remember { mutableStateOf(false) }
        val successMessage = remember { mutableStateOf("") }
        val errorMessage = remember { mutableStateOf("") }
        val refreshing = remember { mutableStateOf(false) }
        val styleDialog = remember { mutableStateOf(false) }
        // pendingStyle is what the dialog's radio buttons mark, and textStyle is what the card
        // label shows; only the Apply button's lambda receives both.
        val pendingStyle = remember { mutableStateOf(TextStyleSet.Medium) }
        val textStyle = remember { mutableStateOf(TextStyleSet.Medium) }
        // viewModel() returns the instance scoped to the current ViewModelStoreOwner and creates
        // it with the Application on first use.
        val stats: StatsViewModel = viewModel()
        // Keyed on the ViewModel, so the stats load once per instance; LoadStatsCoroutine launches
        // in viewModelScope, so leaving this screen does not cancel the load.
        LaunchedEffect(stats) { LoadStatsCoroutine(stats).run() }

        // A Box is used so that the snackbar host, composed after the Column, is drawn over it.
        Box(modifier = Modifier.fillMaxSize()) {
            Column(
                modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp),
                verticalArrangement = Arrangement.spacedBy(12.dp)
            ) {
                Text(displayName.value, fontSize = 22.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2E59))
                Text(user?.email ?: "")

                // All three cards hand errorMessage and resultShown to SwitchingActionLambda,
                // along with their own edit flag.
                SettingsCard("Изменить имя", SwitchingActionLambda(errorMessage, resultShown, editName, 2))
                if (editName.value) {
                    OutlinedTextField(nameInput.value, { nameInput.value = it }, label = { Text("Новое имя") })
                    // Remembered without keys, so the lambda keeps the same scope and states, and
                    // it is rebuilt only when the editor closes and reopens.
                    val saveName = remember { ExamActionLambda(scope, snackbarHostState, nameInput, displayName, 2) }
                    Button(onClick = { saveName() }) { Text("Сохранить имя") }
                }
                SettingsCard("Изменить почту", SwitchingActionLambda(errorMessage, resultShown, editEmail, 3))
                if (editEmail.value) {
                    OutlinedTextField(emailInput.value, { emailInput.value = it }, label = { Text("Новая почта") })
                    // Built anew on every recomposition; the four states follow the order of
                    // UpdateEmailCoroutine's constructor.
                    Button(onClick = ActionLauncher(scope, emailInput, successMessage, resultShown, errorMessage, 0)) { Text("Сохранить почту") }
                }
                SettingsCard("Изменить пароль", SwitchingActionLambda(errorMessage, resultShown, editPassword, 4))
                if (editPassword.value) {
                    OutlinedTextField(
                        passwordInput.value, { passwordInput.value = it }, label = { Text("Новый пароль") },
                        visualTransformation = PasswordVisualTransformation()
                    )
                    Button(onClick = ActionLauncher(scope, passwordInput, successMessage, resultShown, errorMessage, 1)) { Text("Сохранить пароль") }
                }
                // The label shows the enum constant's name, e.g. Стиль текста: Medium.
                SettingsCard("Стиль текста: ${textStyle.value}") { styleDialog.value = true }
                val refresh = remember { ExamActionLambda(scope, context, snackbarHostState, refreshing) }
                // refreshing goes to both the refresh lambda and RefreshCardRow, and the whole
                // card is the tap target.
                Card(modifier = Modifier.fillMaxWidth().clickable { refresh() }) { RefreshCardRow(refreshing) }
                ProfileStatsCard(stats)
                // Remembered once, so it keeps the navController of the first composition.
                val logout = remember { NavCallback(navController, 10) }
                Card(modifier = Modifier.fillMaxWidth().clickable { logout() }) { with(LogoutButtonLambda) { invoke() } }
            }
            SnackbarHostContent(snackbarHostState).invoke()
        }

        // Dismissing leaves textStyle unchanged; pendingStyle is not reset when the dialog
        // reopens, so it marks the last choice made in the dialog.
        if (styleDialog.value) {
            AlertDialog(
                onDismissRequest = { styleDialog.value = false },
                title = { Text("Стиль текста") },
                text = {
                    Column {
                        // The Row and its RadioButton both set pendingStyle, so tapping either the
                        // label or the button selects the style.
                        for (style in TextStyleSet.entries) {
                            Row(
                                modifier = Modifier.clickable { pendingStyle.value = style },
                                verticalAlignment = Alignment.CenterVertically
                            ) {
                                RadioButton(selected = pendingStyle.value == style, onClick = { pendingStyle.value = style })
                                Text(style.name)
                            }
                        }
                    }
                },
                confirmButton = {
                    val apply = remember { SwitchingActionLambda(styleDialog, pendingStyle, textStyle, 1) }
                    TextButton(onClick = { apply() }) { Text("Применить") }
                }
            )
        }
        // The body shows successMessage unless it is blank, and errorMessage otherwise: success ""
        // with error "network error" displays network error.
        if (resultShown.value) {
            AlertDialog(
                onDismissRequest = { resultShown.value = false },
                title = { ScreenButtonLambda(successMessage, 3).invoke(currentComposer, 0) },
                text = { Text(successMessage.value.ifBlank { errorMessage.value }) },
                confirmButton = { TopBarLambda(resultShown, successMessage, errorMessage, 1).invoke(currentComposer, 0) }
            )
        }
    }

    @Composable
    private fun SettingsCard(title: String, onClick: () -> Any?) {
        // The whole card is the tap target, and onClick's result is ignored.
        Card(modifier = Modifier.fillMaxWidth().clickable { onClick() }) {
            Text(title, modifier = Modifier.padding(16.dp), color = Color(0xFF1F2E59), fontWeight = FontWeight.Bold)
        }
    }

    /** The profile stats: exams taken, completed answers and formula accuracy. */
    @Composable
    private fun ProfileStatsCard(stats: StatsViewModel) {
        Card(modifier = Modifier.fillMaxWidth()) {
            Column(modifier = Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                StatRow(Icons.Filled.EmojiEvents, "Экзаменов пройдено: ${stats.examsTaken.intValue}")
                StatRow(Icons.Filled.CheckCircle, "Решено заданий: ${stats.completedAnswers.intValue}")
                // formulaAccuracy is treated as a fraction and truncated: 0.876 becomes 87% and
                // 1.0 becomes 100%.
                StatRow(Icons.Filled.Functions, "Точность формул: ${(stats.formulaAccuracy.floatValue * 100).toInt()}%")
            }
        }
    }

    @Composable
    private fun StatRow(icon: ImageVector, text: String) {
        Row(verticalAlignment = Alignment.CenterVertically, horizontalArrangement = Arrangement.spacedBy(8.dp)) {
            // The icon comes from SwitchingTextIconLambda, invoked with the current composer and
            // no changed bits.
            SwitchingTextIconLambda(icon, 1).invoke(currentComposer, 0)
            Text(text)
        }
    }

    /** Sets the signed-in user's display name. */
    suspend fun applyName(name: String) {
        val request = UserProfileChangeRequest.Builder().setDisplayName(name).build()
        // With no signed-in user, the safe calls skip the update and return normally; a failed
        // update makes await throw to the caller.
        FirebaseAuth.getInstance().currentUser?.updateProfile(request)?.await()
    }

    @JvmStatic
    fun isGoogleUser(user: FirebaseUser?): Boolean =
        user?.providerData?.any { it.providerId == GoogleAuthProvider.PROVIDER_ID } == true

    /** Puts the text in [targetState] and opens the result dialog ([successState]). */
    @JvmStatic
    fun showMessage(targetState: MutableState<String>, successState: MutableState<Boolean>, message: String) {
        // Both states change in one call, so the dialog opens with its text already set.
        targetState.value = message
        successState.value = true
    }
}
