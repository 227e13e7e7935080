package app.settings.refresh

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenSelectAction
import actions.SwitchingResultCallback

class UpdatePasswordCoroutine(
    private val inputState: MutableState<String>,
    private val successMessageState: MutableState<String>,
    private val resultShownState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>
) {

    /**
     * Same wiring as UpdateEmailCoroutine, but with updatePassword and the values 4 and 3. inputState is
     * read once here.
     */
    suspend fun run() {
        AccountSettings.updatePassword(
            password = inputState.value,
            onSuccess = ScreenSelectAction(successMessageState, resultShownState, 4),
            reportError = SwitchingResultCallback(errorMessageState, resultShownState, 3)
        )
    }
}
