package actions

import androidx.compose.runtime.MutableState
import com.google.android.gms.tasks.OnFailureListener

/**
 * Универсальный OnFailure listener.
 * Kind=0 → ошибка входа, state = MutableState<String>, onDone = MutableState<Boolean>
 * Kind=1 → ошибка регистрации, state = MutableState<String>, onDone = MutableState<Boolean>
 * Kind=2 → общая ошибка, state = MutableState<String>, onDone = MutableState<Boolean> (диалог)
 * Kind=3 → ошибка входа Firebase, state = (String) -> Unit, onDone = () -> Unit
 */
internal class FailureHandler(
    private val kind: Int,
    private val state: Any,
    private val onDone: Any,
) : OnFailureListener {

    override fun onFailure(e: Exception) {
        // A kind outside the four constants makes this listener do nothing.
        when (kind) {
            KIND_LOGIN_FAILED -> {
                (state as MutableState<String>).value = e.localizedMessage ?: "Ошибка входа"
                AuthScreen.finishLoading(onDone as MutableState<Boolean>)
            }

            KIND_REG_FAILED -> {
                (state as MutableState<String>).value = e.localizedMessage ?: "Ошибка регистрации"
                AuthScreen.finishLoading(onDone as MutableState<Boolean>)
            }

            KIND_SIGNIN_FAILED -> {
                (state as MutableState<String>).value = e.localizedMessage ?: "Ошибка"
                AuthScreen.showDialog(onDone as MutableState<Boolean>)
            }

            KIND_FIREBASE_FAILED -> {
                @Suppress("UNCHECKED_CAST")
                (state as (String) -> Unit).invoke("Ошибка Firebase входа: ${e.localizedMessage}")
                (onDone as () -> Unit).invoke()
            }
        }
    }

    /**
     * These are public so callers can pass a kind. Each kind fixes the types expected for state
     * and onDone.
     */
    companion object {
        const val KIND_LOGIN_FAILED = 0
        const val KIND_REG_FAILED = 1
        const val KIND_SIGNIN_FAILED = 2
        const val KIND_FIREBASE_FAILED = 3
    }
}
