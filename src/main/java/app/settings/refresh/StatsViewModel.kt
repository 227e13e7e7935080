/*
 * Keeps the three profile totals as Compose state in an AndroidViewModel, so they outlive
 * recomposition; all start at zero until loadStats fills them.
 */
package app.settings.refresh

import android.app.Application
import androidx.compose.runtime.mutableFloatStateOf
import androidx.compose.runtime.mutableIntStateOf
import androidx.lifecycle.AndroidViewModel

/** The profile stats card's counts, loaded by LoadStatsCoroutine. */
class StatsViewModel(application: Application) : AndroidViewModel(application) {
    val examsTaken = mutableIntStateOf(0)
    val completedAnswers = mutableIntStateOf(0)
    val formulaAccuracy = mutableFloatStateOf(0f)
}
