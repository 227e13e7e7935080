/*
 * Checks that the Rules screen opens a rule's text from its title and that the back button returns
 * to the list.
 */
package app.ui.modifier

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithContentDescription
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
class RulesTest {
    @get:Rule(order = 0) val start = AppStart()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun rulesShowARuleAndGoBack() {
        rule.open("Правила")
        rule.onNodeWithText("Экзамен").performClick()
        // Without substring matching, this fails if the shown text differs by any character.
        rule.onNodeWithText("На экзамен даётся 3 часа 55 минут. Ответы проверяются после завершения экзамена.").assertExists()
        rule.onNodeWithContentDescription("Назад").performClick()
        // Waiting for the Правила title confirms the screen went back to the rules list.
        rule.waitFor("Правила")
    }
}
