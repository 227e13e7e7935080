/*
 * Checks on the Games screen that opening a character spends its attempts. Three openings each
 * show the character's text and are closed, after which the counter reads zero and a further tap
 * opens nothing.
 */
package app.ui.list

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.AppStart
import app.open
import app.waitFor
import com.example.mathup.MainActivity
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesScreenTest {
    // A fresh install: game_database is created, and seeded, by the screen's own first read.
    @get:Rule(order = 0) val start = AppStart()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun usingACharacterSpendsAttemptsUntilNoneAreLeft() {
        rule.open("Игры")
        rule.waitFor("Пифагор: Теорема Пифагора")
        // Three openings use up the attempts, as the Попыток: 0 check after the loop confirms.
        repeat(3) {
            rule.onNodeWithText("Пифагор: Теорема Пифагора").performClick()
            rule.onNodeWithText("Квадрат гипотенузы", substring = true).assertExists()
            rule.onNodeWithText("Закрыть").performClick()
        }
        rule.onNodeWithText("Попыток: 0").assertExists()
        rule.onNodeWithText("Пифагор: Теорема Пифагора").performClick()
        // With no attempts left the tap shows no dialog, so no Закрыть button appears.
        rule.onNodeWithText("Закрыть").assertDoesNotExist()
    }
}
