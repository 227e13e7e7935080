package app.settings.refresh

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenSelectAction
import actions.SwitchingResultCallback

class LoadNameCoroutine(
    private val nameState: MutableState<String>,
    private val screenState: MutableState<String>,
    private val titleState: MutableState<Boolean>,
    private val messageState: MutableState<String>
) {

    /**
     * nameState is read once, when the call is made. titleState is passed to both the screen
     * switch and the error callback.
     */
    suspend fun run() {
        StatsChart.loadName(
            name = nameState.value,
            selectScreen = ScreenSelectAction(screenState, titleState, 3),
            reportError = SwitchingResultCallback(messageState, titleState, 2)
        )
    }
}
