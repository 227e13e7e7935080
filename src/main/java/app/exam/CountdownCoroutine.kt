/*
 * Lowers timeLeft by one each second until it reaches zero.
 */
package app.exam

import androidx.compose.runtime.MutableIntState
import kotlinx.coroutines.delay

suspend fun countdownCoroutine(timeLeft: MutableIntState) {
    // The state is reread on every tick; a start value of zero or below returns at once.
    while (timeLeft.intValue > 0) {
        delay(1000)
        timeLeft.intValue--
    }
}
