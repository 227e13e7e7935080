/*
 * View model exposing a level as a mutable state flow that starts at "База".
 */
package app.ui.screens;

import androidx.lifecycle.ViewModel;

import kotlinx.coroutines.flow.MutableStateFlow;
import kotlinx.coroutines.flow.StateFlowKt;

public final class MainViewModel extends ViewModel {
    public final MutableStateFlow levelFlow = StateFlowKt.MutableStateFlow("База");
}
