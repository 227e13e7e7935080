package actions

import android.os.Looper
import androidx.activity.ComponentActivity
import androidx.compose.runtime.mutableStateOf
import androidx.compose.material3.Text
import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.navigation.NavHostController
import androidx.test.core.app.ApplicationProvider
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import kotlinx.coroutines.runBlocking
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()
    private lateinit var nav: NavHostController

    @Before
    fun open() {
        FirebaseAuth.getInstance().signOut()
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "auth") {
                composable("auth") { StateHelpers.authScreen(nav) }
                composable("main") { Text("main screen") }
            }
        }
    }

    private fun type(label: String, text: String) =
        rule.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    @Test
    fun registersThenSignsInAndReachesMain() {
        type("Почта", "ann@example.com"); type("Пароль", "secret1")
        rule.onNodeWithText("Зарегистрироваться").performClick()
        rule.onNodeWithText("main screen").assertExists()
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser?.email)
        rule.runOnIdle { FirebaseAuth.getInstance().signOut(); nav.navigate("auth") }
        type("Почта", "ann@example.com"); type("Пароль", "secret1")
        rule.onNodeWithText("Войти").performClick()
        rule.onNodeWithText("main screen").assertExists()
        assertEquals(listOf("main"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }

    @Test
    fun failuresShowTheirTexts() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bob@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        type("Почта", "bob@example.com"); type("Пароль", "wrong12")
        rule.onNodeWithText("Войти").performClick()
        rule.onNodeWithText("The password is invalid", substring = true).assertExists()
        rule.onNodeWithText("Зарегистрироваться").performClick()
        rule.onNodeWithText("already in use", substring = true).assertExists()
    }

    @Test
    fun passwordResetShowsItsDialogTexts() {
        rule.onNodeWithText("Забыли пароль?").performClick()
        rule.onNodeWithText("Введите почту для сброса пароля").assertExists()
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cat@example.com", "secret1")
        for ((email, text) in listOf("cat@example.com" to "Ссылка для сброса отправлена", "nobody@example.com" to "There is no user")) {
            val message = mutableStateOf(""); val shown = mutableStateOf(false)
            SwitchingActionLambda(mutableStateOf(email), message, shown, 0).invoke()
            shadowOf(Looper.getMainLooper()).idle()
            assertTrue(message.value.startsWith(text) && shown.value)
        }
    }

    private fun google(answer: () -> GetCredentialResponse, onFailure: (String) -> Unit) = runBlocking {
        val context = ApplicationProvider.getApplicationContext<android.content.Context>()
        val credentials = object : CredentialManager by CredentialManager.create(context) {
            override suspend fun getCredential(context: android.content.Context, request: GetCredentialRequest) = answer()
        }
        GoogleSignInFlow(context, credentials, onFailure, {}, nav)()
    }

    @Test
    fun googleSuccessReachesMainWithTheBackStackCleared() {
        rule.runOnIdle { nav.navigate("auth") }
        google({ GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("g@example.com").setIdToken("token-1").build()) }, { throw AssertionError(it) })
        rule.onNodeWithText("main screen").assertExists()
        assertEquals(listOf("main"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }

    @Test
    fun googleCancelReportsItsText() {
        var message = ""
        google({ throw GetCredentialCancellationException() }, { message = it })
        assertEquals("Авторизация отменена", message)
    }
}
