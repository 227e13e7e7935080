/*
 * Builds the sign-in screen and connects its buttons to FirebaseAuth. authScreen keeps the email,
 * password, loading, error and dialog values in remembered states and hands them to the field,
 * button and listener objects of this package. Each email request sets isLoading before it starts.
 * Its success listener is built around onSignedIn, which clears loading and navigates to main, and
 * its failure handler gets the error and loading states. authButton and customOutlinedField draw
 * the pieces and are reached through AuthButtonLambda and CustomOutlinedFieldLambda.
 */
package actions

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.OutlinedButton
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.input.PasswordVisualTransformation
import androidx.compose.ui.text.input.VisualTransformation
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.credentials.CredentialManager
import androidx.navigation.NavController
import app.db.queries.NavigationRoot_toMain
import com.google.firebase.auth.FirebaseAuth

/**
 * The auth screen (route "auth"): e-mail sign-in and registration, password reset and Google
 * sign-in. Its fields, buttons and listeners are the lambdas of this package.
 */
object AuthScreen {

    /**
     * Entry point for a caller that already holds a Composer and changed flags; showComposable
     * runs authScreen with them.
     */
    @JvmStatic
    fun show(navController: NavController, composer: Composer, changed: Int) =
        showComposable(composer, changed) { authScreen(navController) }

    @JvmStatic
    @Composable
    fun authScreen(navController: NavController) {
        // Every value is remembered, so typed text and flags survive recomposition. An empty
        // errorMessage means no error line is drawn.
        val email = remember { mutableStateOf("") }
        val password = remember { mutableStateOf("") }
        val passwordVisible = remember { mutableStateOf(false) }
        val isLoading = remember { mutableStateOf(false) }
        val errorMessage = remember { mutableStateOf("") }
        val dialogMessage = remember { mutableStateOf("") }
        val dialogShown = remember { mutableStateOf(false) }
        // The success listeners of both email buttons are built around this lambda. It ignores its
        // argument.
        val onSignedIn: (Any?) -> Unit = {
            finishLoading(isLoading)
            navController.navigate("main", NavigationRoot_toMain)
        }

        Column(
            modifier = Modifier.fillMaxSize().padding(24.dp),
            verticalArrangement = Arrangement.spacedBy(12.dp, Alignment.CenterVertically),
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            Text("Вход", fontSize = 28.sp, fontWeight = FontWeight.Bold, color = Color(0xFF1F2E59))
            // The new text arrives as Any and is cast to String. The two trailing zeros are the
            // changed flags and forceDefaults, and invoke runs the field in the current composer.
            CustomOutlinedFieldLambda(email.value, { email.value = it as String }, "Почта", false, false, {}, 0, 0)
                .invoke(currentComposer, 0)
            // The text stays hidden unless passwordVisible is true. The toggle flips that state,
            // and the recomposition that follows passes the new value in.
            CustomOutlinedFieldLambda(
                password.value, { password.value = it as String }, "Пароль", true, passwordVisible.value,
                { toggle(passwordVisible) }, 0, 0
            ).invoke(currentComposer, 0)
            if (errorMessage.value.isNotEmpty()) {
                Text(errorMessage.value, color = Color.Red)
            }
            // The click reads email and password from their states at that moment, so the latest
            // typed text is sent. Setting isLoading first disables both buttons, because they
            // share the flag.
            AuthButtonLambda("Войти", isLoading.value, Modifier.fillMaxWidth(), {
                isLoading.value = true
                FirebaseAuth.getInstance().signInWithEmailAndPassword(email.value, password.value)
                    .addOnSuccessListener(SwitchingSuccessListener(onSignedIn, 3))
                    .addOnFailureListener(FailureHandler(FailureHandler.KIND_LOGIN_FAILED, errorMessage, isLoading))
            }, 0).invoke(currentComposer, 0)
            // Same flow as sign-in, but it creates the account; only the request and the failure
            // kind differ.
            AuthButtonLambda("Зарегистрироваться", isLoading.value, Modifier.fillMaxWidth(), {
                isLoading.value = true
                FirebaseAuth.getInstance().createUserWithEmailAndPassword(email.value, password.value)
                    .addOnSuccessListener(SwitchingSuccessListener(onSignedIn, 3))
                    .addOnFailureListener(FailureHandler(FailureHandler.KIND_REG_FAILED, errorMessage, isLoading))
            }, 0).invoke(currentComposer, 0)
            // Remembered once, so the same instance stays across recompositions. It holds the
            // state objects rather than their values, so it still sees an email typed later.
            val forgotPassword = remember { SwitchingActionLambda(email, dialogMessage, dialogShown, 0) }
            TextButton(onClick = { forgotPassword.invoke() }) {
                Text("Забыли пароль?")
            }
            // Google errors go to the same errorMessage line, and the finish callback clears the
            // shared loading flag.
            GoogleSignInButton(navController, { errorMessage.value = it }, { finishLoading(isLoading) })
        }

        // Both an outside dismiss and OK only clear dialogShown. dialogMessage keeps its text.
        if (dialogShown.value) {
            AlertDialog(
                onDismissRequest = { dialogShown.value = false },
                confirmButton = { TextButton(onClick = { dialogShown.value = false }) { Text("OK") } },
                text = { Text(dialogMessage.value) }
            )
        }
    }

    /** Sign-in through Google: an error goes to [onError], [onFinish] ends the loading. */
    @JvmStatic
    @Composable
    fun GoogleSignInButton(navController: NavController, onError: (String) -> Unit, onFinish: () -> Unit) {
        // The scope is tied to this composable and is cancelled when the button leaves the
        // composition.
        val context = LocalContext.current
        val scope = rememberCoroutineScope()
        OutlinedButton(
            onClick = DeferredAction(scope, context, CredentialManager.create(context), onError, onFinish, navController),
            modifier = Modifier.fillMaxWidth()
        ) {
            Text("Войти через Google")
        }
    }

    /** The screen's main button: its text, or a spinner while a request runs. */
    @JvmStatic
    @Composable
    fun authButton(text: String, isLoading: Boolean, modifier: Modifier, onClick: () -> Unit) {
        // The button is disabled while isLoading is true, so a second tap cannot start another
        // request.
        Button(onClick = onClick, modifier = modifier, enabled = !isLoading) {
            if (isLoading) CircularProgressIndicator(color = Color.White) else Text(text)
        }
    }

    /** A text field with its label; for a password, hidden text and a visibility toggle. */
    @JvmStatic
    @Composable
    fun customOutlinedField(
        value: String,
        onValueChange: (String) -> Unit,
        label: String,
        isPassword: Boolean = false,
        passwordVisible: Boolean = false,
        onToggleVisibility: () -> Unit = {}
    ) {
        // Text is masked only for a password field with passwordVisible false. A non-password
        // field gets a null trailing icon, so it draws none.
        OutlinedTextField(
            value = value,
            onValueChange = onValueChange,
            label = { SwitchingTextIconLambda(label, 0).invoke(currentComposer, 0) },
            visualTransformation = if (isPassword && !passwordVisible) PasswordVisualTransformation() else VisualTransformation.None,
            trailingIcon = if (isPassword) {
                { PasswordToggleButtonLambda(onToggleVisibility, passwordVisible).invoke(currentComposer, 0) }
            } else null,
            singleLine = true,
            modifier = Modifier.fillMaxWidth()
        )
    }

    /**
     * Shared end of loading for onSignedIn and for the Google button's finish callback.
     */
    @JvmStatic
    fun finishLoading(isLoading: MutableState<Boolean>) {
        isLoading.value = false
    }

    /** Turns the flag over (the password visibility toggle). */
    @JvmStatic
    fun toggle(state: MutableState<Boolean>) {
        state.value = !state.value
    }

    /**
     * Setting this flag makes authScreen draw its AlertDialog with dialogMessage.
     */
    @JvmStatic
    fun showDialog(dialogShown: MutableState<Boolean>) {
        dialogShown.value = true
    }
}
