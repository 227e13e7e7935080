// Stand-in for Firebase Auth (com.google.firebase:firebase-auth), a sign-in service that no package
// registry serves here. It keeps accounts in memory for the life of the process and answers with
// play-services Tasks, so the app's listeners and await() calls run as they would on a device.
package com.google.firebase.auth

import com.google.android.gms.tasks.Task
import com.google.android.gms.tasks.Tasks

class FirebaseAuthException(val errorCode: String, message: String) : Exception(message)

open class AuthCredential(val provider: String, internal val token: String)

object GoogleAuthProvider {
    const val PROVIDER_ID = "google.com"

    @JvmStatic
    fun getCredential(idToken: String?, accessToken: String?): AuthCredential =
        AuthCredential(PROVIDER_ID, idToken ?: accessToken ?: "")
}

class UserInfo(val providerId: String)

class UserProfileChangeRequest private constructor(val displayName: String?) {
    class Builder {
        private var displayName: String? = null
        fun setDisplayName(name: String?): Builder = apply { displayName = name }
        fun build() = UserProfileChangeRequest(displayName)
    }
}

class FirebaseUser internal constructor(
    val uid: String,
    email: String?,
    internal var password: String?,
    val providerData: List<UserInfo>
) {
    var email: String? = email
        internal set
    var displayName: String? = null
        private set

    /**
     * Completes at once without refreshing anything, whereas Firebase reloads the user from its
     * server.
     */
    fun reload(): Task<Void> = Tasks.forResult(null)

    fun updateProfile(request: UserProfileChangeRequest): Task<Void> {
        displayName = request.displayName
        return Tasks.forResult(null)
    }

    fun updateEmail(newEmail: String): Task<Void> = FirebaseAuth.getInstance().changeEmail(this, newEmail)

    fun updatePassword(newPassword: String): Task<Void> {
        if (newPassword.length < 6) return FirebaseAuth.fail("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.")
        password = newPassword
        return Tasks.forResult(null)
    }
}

class AuthResult internal constructor(val user: FirebaseUser?)

class FirebaseAuth private constructor() {
    private val accounts = LinkedHashMap<String, FirebaseUser>()

    var currentUser: FirebaseUser? = null
        private set

    fun signInWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val user = accounts[email.trim().lowercase()]
            ?: return fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")
        if (user.password != password) return fail("ERROR_WRONG_PASSWORD", "The password is invalid or the user does not have a password.")
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun createUserWithEmailAndPassword(email: String, password: String): Task<AuthResult> {
        val key = email.trim().lowercase()
        if (!key.matches(Regex("[^@\\s]+@[^@\\s]+\\.[^@\\s]+"))) return fail("ERROR_INVALID_EMAIL", "The email address is badly formatted.")
        if (key in accounts) return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        if (password.length < 6) return fail("ERROR_WEAK_PASSWORD", "The password must be 6 characters long or more.")
        // Uids here are sequential, such as uid-1 and uid-2, whereas Firebase assigns random ones.
        val user = FirebaseUser("uid-${accounts.size + 1}", key, password, listOf(UserInfo("password")))
        accounts[key] = user
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    /**
     * Sends no mail in this stub; it only checks that the account exists, unlike Firebase, which
     * emails a reset link.
     */
    fun sendPasswordResetEmail(email: String): Task<Void> =
        if (email.trim().lowercase() in accounts) Tasks.forResult(null)
        else fail("ERROR_USER_NOT_FOUND", "There is no user record corresponding to this identifier.")

    /**
     * Any non-empty token is accepted unverified and gets its own account keyed by provider and
     * token, whereas Firebase verifies the token with the provider.
     */
    fun signInWithCredential(credential: AuthCredential): Task<AuthResult> {
        if (credential.token.isEmpty()) return fail("ERROR_INVALID_CREDENTIAL", "The supplied auth credential is malformed.")
        val key = "${credential.provider}:${credential.token}"
        val user = accounts.getOrPut(key) { FirebaseUser("uid-${accounts.size + 1}", null, null, listOf(UserInfo(credential.provider))) }
        currentUser = user
        return Tasks.forResult(AuthResult(user))
    }

    fun signOut() {
        currentUser = null
    }

    internal fun changeEmail(user: FirebaseUser, newEmail: String): Task<Void> {
        val key = newEmail.trim().lowercase()
        if (key in accounts) return fail("ERROR_EMAIL_ALREADY_IN_USE", "The email address is already in use by another account.")
        accounts.entries.removeAll { it.value === user }
        accounts[key] = user
        user.email = key
        return Tasks.forResult(null)
    }

    companion object {
        private val instance = FirebaseAuth()

        @JvmStatic
        fun getInstance(): FirebaseAuth = instance

        internal fun <T> fail(code: String, message: String): Task<T> = Tasks.forException(FirebaseAuthException(code, message))
    }
}
