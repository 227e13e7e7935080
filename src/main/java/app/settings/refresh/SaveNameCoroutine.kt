package app.settings.refresh

import androidx.compose.runtime.MutableState
import app.ui.screens.ScreenSelectAction
import actions.SwitchingResultCallback

class SaveNameCoroutine(
    private val nameState: MutableState<String>,
    private val screenState: MutableState<String>,
    private val titleState: MutableState<Boolean>,
    private val messageState: MutableState<String>
) {

    /**
     * Same wiring as LoadNameCoroutine, but with saveName and the values 4 and 3. nameState is
     * read once here.
     */
    suspend fun run() {
        StatsChart.saveName(
            name = nameState.value,
            selectScreen = ScreenSelectAction(screenState, titleState, 4),
            reportError = SwitchingResultCallback(messageState, titleState, 3)
        )
    }
}
