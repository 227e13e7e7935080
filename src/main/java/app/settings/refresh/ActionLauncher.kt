/*
 * Launches one of three account-update coroutines in the supplied scope when invoked as a
 * no-argument function, with the path chosen by an integer kind. The states arrive untyped and are
 * cast only inside the launched coroutine, so a state of the wrong type fails there rather than at
 * construction. The string constructor always selects the display-name path, and the four-state
 * constructor passes its last state along as the payload.
 */
package app.settings.refresh

import androidx.compose.runtime.MutableState
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * All constructors feed this one; payload holds either a MutableState or the new name, depending
 * on kind.
 */
class ActionLauncher private constructor(
    private val kind: Int,
    private val scope: CoroutineScope,
    private val firstState: MutableState<*>,
    private val secondState: MutableState<*>,
    private val thirdState: MutableState<*>,
    private val payload: Any) : () -> Unit {

    // kind 0 changes the e-mail, kind 1 the password
    constructor(
        scope: CoroutineScope,
        firstState: MutableState<*>,
        secondState: MutableState<*>,
        thirdState: MutableState<*>,
        fourthState: MutableState<*>,
        kind: Int
    ) : this(kind, scope, firstState, secondState, thirdState, fourthState)

    /**
     * Fixes kind to 2; the state order here is message, success flag, error text, unlike the other
     * constructor.
     */
    constructor(
        scope: CoroutineScope,
        payload: String,
        messageState: MutableState<*>,
        successState: MutableState<*>,
        errorState: MutableState<*>
    ) : this(2, scope, messageState, successState, errorState, payload)

    @Suppress("UNCHECKED_CAST")
    override fun invoke() {
        // Any kind other than 0 or 1 reaches the else branch, which casts the payload to String,
        // so the four-state constructor needs kind 0 or 1.
        when (kind) {
            0 -> scope.launch {
                UpdateEmailCoroutine(
                    firstState as MutableState<String>,
                    secondState as MutableState<String>,
                    thirdState as MutableState<Boolean>,
                    payload as MutableState<String>
                ).run()
            }
            1 -> scope.launch {
                UpdatePasswordCoroutine(
                    firstState as MutableState<String>,
                    secondState as MutableState<String>,
                    thirdState as MutableState<Boolean>,
                    payload as MutableState<String>
                ).run()
            }
            else -> scope.launch {
                // Here the second state is the Boolean flag and the third the error text, matching
                // the order given to the second constructor.
                UpdateDisplayNameCoroutine(
                    payload as String,
                    firstState as MutableState<String>,
                    secondState as MutableState<Boolean>,
                    thirdState as MutableState<String>
                ).run()
            }
        }
    }
}
