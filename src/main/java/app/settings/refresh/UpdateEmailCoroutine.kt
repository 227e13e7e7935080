package app.settings.refresh

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenSelectAction
import actions.SwitchingResultCallback

class UpdateEmailCoroutine(
    private val inputState: MutableState<String>,
    private val successMessageState: MutableState<String>,
    private val resultShownState: MutableState<Boolean>,
    private val errorMessageState: MutableState<String>
) {

    /**
     * inputState is read once, when the call is made. resultShownState is passed to both the screen
     * switch and the error callback.
     */
    suspend fun run() {
        AccountSettings.updateEmail(
            email = inputState.value,
            onSuccess = ScreenSelectAction(successMessageState, resultShownState, 3),
            reportError = SwitchingResultCallback(errorMessageState, resultShownState, 2)
        )
    }
}
