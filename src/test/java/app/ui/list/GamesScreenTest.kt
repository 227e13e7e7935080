package app.ui.list

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import app.hostActivity
import com.example.mathup.data.characters.GameDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.rules.RuleChain
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesScreenTest {
    private val rule = createAndroidComposeRule<ComponentActivity>()
    @get:Rule
    val rules: RuleChain = RuleChain.outerRule { base, _ -> hostActivity(base) }.around(rule)

    @Test
    fun usingACharacterSpendsAttemptsUntilNoneAreLeft() {
        GameDatabase.getDatabase(ApplicationProvider.getApplicationContext()).openHelper.writableDatabase.execSQL(
            "INSERT INTO math_characters (id, name, achievement, info, imageName) VALUES (1, 'Евклид', 'Начала', 'НОД: \\(\\gcd(a,b)\\)', 'euclid')"
        )
        rule.setContent { ListComposable.show("База") {} }
        rule.waitUntil(5000) { rule.onAllNodes(androidx.compose.ui.test.hasText("Евклид: Начала")).fetchSemanticsNodes().isNotEmpty() }
        repeat(3) {
            rule.onNodeWithText("Евклид: Начала").performClick()
            rule.onNodeWithText("НОД: \\(\\gcd(a,b)\\)").assertExists()
            rule.onNodeWithText("Закрыть").performClick()
        }
        rule.onNodeWithText("Попыток: 0").assertExists()
        rule.onNodeWithText("Евклид: Начала").performClick()
        rule.onNodeWithText("Закрыть").assertDoesNotExist()
    }
}
