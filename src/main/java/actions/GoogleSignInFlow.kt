/*
 * Signs the user into Firebase with a Google ID token obtained through the AndroidX Credential
 * Manager. The suspend invoke builds a Sign in with Google request for the web client id, waits
 * for the credential, reads the Google ID token from it and exchanges that token with
 * FirebaseAuth. On Firebase success the NavController goes to the "main" route. Every failure path
 * calls onFailure with a message and then onCancel, while coroutine cancellation is rethrown
 * instead.
 */
package actions

import android.content.Context
import androidx.credentials.CredentialManager
import androidx.credentials.GetCredentialRequest
import androidx.credentials.exceptions.GetCredentialCancellationException
import androidx.credentials.exceptions.GetCredentialException
import app.R
import androidx.navigation.NavController
import app.db.queries.NavigationRoot_toMain
import com.google.android.libraries.identity.googleid.GetSignInWithGoogleOption
import com.google.android.libraries.identity.googleid.GoogleIdTokenCredential
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import kotlin.coroutines.cancellation.CancellationException

/**
 * Orchestrates the Google Sign-In flow using AndroidX Credentials.
 * Delegates UI effects and events to the caller via callbacks.
 */
class GoogleSignInFlow(
    private val context: Context,
    private val credentialManager: CredentialManager,
    private val onFailure: (String) -> Unit,
    private val onCancel: () -> Unit,
    private val navController: NavController
) {
    /**
     * Returns once the Firebase sign-in task has started, not when it finishes, so the outcome
     * arrives later through the listeners.
     */
    suspend operator fun invoke() {
        try {
            // 1) Build request
            val option = GetSignInWithGoogleOption.Builder(context.getString(R.string.web_client_id))
                .build()

            val request = GetCredentialRequest.Builder()
                .addCredentialOption(option)
                .build()

            // 2) Get credential
            val result = credentialManager.getCredential(context, request)
            // If this data is not a Google ID token credential, parsing it below throws and the
            // generic Exception branch reports it.
            val cred = result.credential

            // 3) Extract the Google ID token
            val id = GoogleIdTokenCredential.createFrom(cred.data)
            val token = id.idToken

            // 4) Exchange for Firebase credential
            val firebaseCred = GoogleAuthProvider.getCredential(token, null)
            // The access token is passed as null, so the ID token alone identifies the user.
            FirebaseAuth.getInstance()
                .signInWithCredential(firebaseCred)
                .addOnSuccessListener {
                    // navigate to Home and clear back stack
                    navController.navigate(
                        route = "main",
                        builder = NavigationRoot_toMain
                    )
                }
                .addOnFailureListener { e ->
                    onFailure.invoke("Ошибка Firebase: ${e.message}")
                    // Each failure path calls onFailure before onCancel.
                    onCancel.invoke()
                }

        } catch (e: GetCredentialCancellationException) {
            // This clause must stay above GetCredentialException because the cancellation
            // exception is a subclass of it.
            onFailure.invoke("Авторизация отменена")
            onCancel.invoke()

        } catch (e: GetCredentialException) {
            // A null exception message appears in the text as "null".
            onFailure.invoke("Ошибка авторизации: ${e.message}")
            onCancel.invoke()

        } catch (e: CancellationException) {
            // The caller's scope was cancelled: the flow ends with it and reports nothing.
            throw e
        } catch (e: Exception) {
            // CancellationException is caught in the clause above, so this catch-all never
            // swallows cancellation.
            onFailure.invoke("Неизвестная ошибка: ${e.localizedMessage}")
            onCancel.invoke()
        }
    }
}
