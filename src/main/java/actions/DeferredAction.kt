/*
 * Bundles three unrelated no-argument callbacks behind one function type. Each public constructor
 * fixes a kind code and fills the untyped slots, and invoke switches on that code and casts the
 * slots back. One kind launches GoogleSignInFlow, one clears the selection before launching
 * LoadRoundCoroutine, and one spends an attempt before calling GamesScreen.useCharacter. The casts
 * hold only while each branch reads the slots its own constructor wrote.
 */
package actions

import android.content.Context
import androidx.compose.runtime.MutableIntState
import androidx.compose.runtime.MutableState
import androidx.credentials.CredentialManager
import androidx.navigation.NavController
import app.ui.formulas.LoadRoundCoroutine
import app.ui.list.GamesScreen
import com.example.mathup.data.characters.entities.MathCharacterEntity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.FormulaEntity
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Универсальное действие без аргументов.
 * @param kind — выбирает, какую логику выполняет [invoke]
 */
internal class DeferredAction private constructor(private val kind: Int) : () -> Unit {
    /**
     * Only the sign-in and list-update constructors set this. Both branches launch through ?., so
     * a null scope means no coroutine starts.
     */
    private var scope: CoroutineScope? = null
    private var context: Context? = null
    private var credentials: CredentialManager? = null
    /**
     * Slot meaning depends on kind. For sign-in, state1 to state3 hold the failure callback, the
     * cancel callback and the NavController. For check-deduct, state1 to state5 hold the attempts
     * counter, character, prompt, display and latex states.
     */
    private var state1: Any? = null  // общий параметр
    private var state2: Any? = null
    private var state3: Any? = null
    private var state4: Any? = null
    private var state5: Any? = null

    // ======== KIND_GOOGLE_SIGNIN ========
    constructor(
        scope: CoroutineScope,
        context: Context,
        credentials: CredentialManager,
        onFailure: (String) -> Unit,
        onCancel: () -> Unit,
        navController: NavController
    ) : this(kind = KIND_GOOGLE_SIGNIN) {
        this.scope = scope
        this.context = context
        this.credentials = credentials
        this.state1 = onFailure
        this.state2 = onCancel
        this.state3 = navController
    }

    // ======== KIND_UPDATE_LIST ========
    constructor(
        selectedId: MutableState<Int?>,
        answered: MutableState<Boolean>,
        scope: CoroutineScope,
        database: MathUpDatabase,
        formulaState: MutableState<List<FormulaEntity>>,
        descriptionState: MutableState<FormulaEntity?>,
    ) : this(kind = KIND_UPDATE_LIST) {
        // For list update, state1 (the selected formula id) and state2 (the answered flag) are
        // reset in invoke, state3 is the database, and state4 and state5 are the formula list and
        // the asked formula.
        this.state1 = selectedId
        this.state2 = answered
        this.scope = scope
        this.state3 = database
        // These are already null by default, and the list-update branch never reads context or
        // credentials.
        this.context = null
        this.credentials = null
        this.state4 = formulaState
        this.state5 = descriptionState
    }

    // ======== KIND_CHECK_DEDUCT ========
    constructor(
        attempts: MutableIntState,
        character: MathCharacterEntity,
        promptState: MutableState<Any?>,
        displayState: MutableState<Any?>,
        context: Context,
        latex: MutableState<Any?>
    ) : this(kind = KIND_CHECK_DEDUCT) {
        this.state1 = attempts
        this.state2 = character
        this.state3 = promptState
        this.state4 = displayState
        this.context = context
        this.state5 = latex
    }

    /**
     * A kind outside the three constants matches no branch, so the call does nothing.
     */
    override fun invoke() {
        when (kind) {
            // The flow is built and called inside the coroutine, so invoke returns before sign-in
            // finishes.
            KIND_GOOGLE_SIGNIN -> scope?.launch {
                GoogleSignInFlow(
                    context = context!!,
                    credentialManager = credentials!!,
                    onFailure = state1 as (String) -> Unit,
                    onCancel = state2 as () -> Unit,
                    navController = state3 as NavController
                )()
            }

            // The two resets run synchronously, before the coroutine starts, so the cleared
            // selection shows while the new round is still loading.
            KIND_UPDATE_LIST -> {
                // Сброс состояний и запуск корутины
                (state1 as MutableState<Any?>).value = null
                (state2 as MutableState<Boolean>).value = false

                scope?.launch {
                    LoadRoundCoroutine(
                        database = state3 as MathUpDatabase,
                        formulas = state4 as MutableState<List<FormulaEntity>>,
                        formula = state5 as MutableState<FormulaEntity?>
                    ).run()
                }
            }

            // Attempts act as a guard. With 1 left, a call drops it to 0 and uses the character;
            // the next call sees 0 and does nothing.
            KIND_CHECK_DEDUCT -> (state1 as MutableIntState).let { attempts ->
                if (attempts.intValue > 0) {
                    attempts.intValue -= 1
                    GamesScreen.useCharacter(
                        character = state2 as MathCharacterEntity,
                        prompt = state3 as MutableState<Any?>,
                        display = state4 as MutableState<Any?>,
                        context = context!!,
                        latex = state5 as MutableState<Any?>,
                    )
                }
            }
        }
    }

    /**
     * These are private, so a kind can only be set through its matching constructor.
     */
    private companion object {
        const val KIND_GOOGLE_SIGNIN = 0
        const val KIND_UPDATE_LIST = 1
        const val KIND_CHECK_DEDUCT = 2
    }
}
