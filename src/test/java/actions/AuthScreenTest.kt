/*
 * Drives the sign-in screen under Robolectric, starting MainActivity each time with fresh
 * databases and nobody signed in. Most tests type into the email and password fields and check
 * which screen or message follows: registration, sign-out and sign-in, auth errors and password
 * reset. The Google tests instead put the app's navigation graph on screen and run
 * GoogleSignInFlow directly. They pass it a credential manager whose answer the test chooses and
 * check the back stack or the reported failure text.
 */
package actions

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextClearance
import androidx.compose.ui.test.performTextInput
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.GetCredentialResponse
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.navigation.NavHostController
import app.AppStart
import app.back
import app.graph
import app.open
import app.waitFor
import com.example.mathup.MainActivity
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The auth screen that MainActivity's splash leaves for without a signed-in user. */
@RunWith(RobolectricTestRunner::class)
class AuthScreenTest {
    /**
     * Order 0 runs before the activity rule, so the sign-out and database reset are done before
     * MainActivity's splash checks for a user.
     */
    @get:Rule(order = 0) val start = AppStart(signedIn = false)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Matching both the label and the set-text action picks the input field rather than a plain
     * text node with the same words.
     */
    private fun type(label: String, text: String) =
        rule.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)

    private fun onMain() = rule.waitFor("Настройки")

    @Test
    fun registersThenLogsOutSignsInAndReachesMainWithNoWayBack() {
        type("Почта", "ann@example.com"); type("Пароль", "secret1")
        rule.onNodeWithText("Зарегистрироваться").performClick()
        onMain()
        assertEquals("ann@example.com", FirebaseAuth.getInstance().currentUser?.email)
        rule.open("Настройки")
        rule.open("Выход")
        rule.waitFor("Войти")
        type("Почта", "ann@example.com"); type("Пароль", "secret1")
        rule.onNodeWithText("Войти").performClick()
        onMain()
        // Passes only if pressing back on the main screen finishes the activity, meaning neither
        // auth nor splash stayed beneath it.
        rule.back()
        assertTrue(rule.activity.isFinishing)
    }

    @Test
    fun failuresShowTheirTexts() {
        // The account is created, then signed out, so a wrong password and a second registration
        // of the same address both hit the auth library's errors.
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("bob@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        type("Почта", "bob@example.com"); type("Пароль", "wrong12")
        rule.onNodeWithText("Войти").performClick()
        // The screen shows the exception messages as they are, hence the English substrings.
        rule.onNodeWithText("The password is invalid", substring = true).assertExists()
        rule.onNodeWithText("Зарегистрироваться").performClick()
        rule.onNodeWithText("already in use", substring = true).assertExists()
    }

    @Test
    fun passwordResetShowsItsDialogTexts() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("cat@example.com", "secret1")
        FirebaseAuth.getInstance().signOut()
        // Three rounds: an empty field gives the prompt to enter an email, a registered address
        // gives the sent notice, and an unknown address gives the library's no-user error.
        for ((email, text) in listOf("" to "Введите почту для сброса пароля", "cat@example.com" to "Ссылка для сброса отправлена", "nobody@example.com" to "There is no user")) {
            rule.onNode(hasText("Почта") and hasSetTextAction()).performTextClearance()
            if (email.isNotEmpty()) type("Почта", email)
            rule.onNodeWithText("Забыли пароль?").performClick()
            rule.waitUntil(5000) { rule.onAllNodesWithText(text, substring = true).fetchSemanticsNodes().isNotEmpty() }
            // Dismissing the dialog each round leaves the email field reachable for the next one.
            rule.onNodeWithText("OK").performClick()
        }
    }

    /** Google's sign-in flow on MainActivity's graph, with a credential manager that gives [answer]. */
    private fun google(answer: () -> GetCredentialResponse, onFailure: (String) -> Unit): NavHostController {
        val nav = rule.graph("Войти через Google")
        // Every member is delegated to a real manager except getCredential, which returns or
        // throws whatever the test's answer does.
        val credentials = object : CredentialManager by CredentialManager.create(rule.activity) {
            override suspend fun getCredential(context: android.content.Context, request: GetCredentialRequest) = answer()
        }
        runBlocking { GoogleSignInFlow(rule.activity, credentials, onFailure, {}, nav)() }
        return nav
    }

    @Test
    fun googleSuccessReachesMainWithTheBackStackCleared() {
        val nav = google({ GetCredentialResponse(GoogleIdTokenCredential.Builder().setId("g@example.com").setIdToken("token-1").build()) }, { throw AssertionError(it) })
        onMain()
        // Entries without a route are dropped, so the list holds only destinations; only the main
        // route may remain.
        assertEquals(listOf("main"), nav.currentBackStack.value.mapNotNull { it.destination.route })
    }

    @Test
    fun googleCancelReportsItsText() {
        var message = ""
        google({ throw GetCredentialCancellationException() }, { message = it })
        assertEquals("Авторизация отменена", message)
    }
}
