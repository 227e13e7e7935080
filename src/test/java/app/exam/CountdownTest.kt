package app.exam

import androidx.compose.runtime.mutableIntStateOf
import kotlinx.coroutines.launch
import kotlinx.coroutines.test.advanceTimeBy
import kotlinx.coroutines.test.runCurrent
import kotlinx.coroutines.test.runTest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

// Robolectric keeps the coroutine test's look-up of android.os.Build inside the sandbox; outside it
// the failed Build initialisation would break the Robolectric tests that run after this one.
@RunWith(RobolectricTestRunner::class)
class CountdownTest {
    @Test
    fun countsDownOncePerSecondAndStopsAtZero() = runTest {
        val timeLeft = mutableIntStateOf(3)
        val job = launch { countdownCoroutine(timeLeft) }
        advanceTimeBy(1001); runCurrent()
        assertEquals(2, timeLeft.intValue)
        advanceTimeBy(5000); runCurrent()
        assertEquals(0, timeLeft.intValue)
        assertEquals(true, job.isCompleted)
    }
}
