package app.settings.refresh

import androidx.compose.runtime.MutableState
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.FirebaseUser
import com.google.firebase.auth.GoogleAuthProvider
import com.google.firebase.auth.UserProfileChangeRequest
import kotlinx.coroutines.tasks.await

/** The settings screen (the Settings tab and route "settings") and its account helpers. */
object ScreenBuilder {

    /** Sets the signed-in user's display name. */
    suspend fun applyName(name: String) {
        val request = UserProfileChangeRequest.Builder().setDisplayName(name).build()
        FirebaseAuth.getInstance().currentUser?.updateProfile(request)?.await()
    }

    @JvmStatic
    fun isGoogleUser(user: FirebaseUser?): Boolean =
        user?.providerData?.any { it.providerId == GoogleAuthProvider.PROVIDER_ID } == true

    /** Puts the text in [targetState] and opens the result dialog ([successState]). */
    @JvmStatic
    fun showMessage(targetState: MutableState<String>, successState: MutableState<Boolean>, message: String) {
        targetState.value = message
        successState.value = true
    }
}
