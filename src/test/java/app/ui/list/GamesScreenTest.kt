package app.ui.list

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.AppStart
import app.open
import com.example.mathup.MainActivity
import com.example.mathup.data.characters.GameDatabase
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesScreenTest {
    // The seed runs in the background once game_database is created.
    @get:Rule(order = 0) val start = AppStart { context ->
        val dao = GameDatabase.getDatabase(context).getCharacterDao()
        while (dao.getAll().isEmpty()) Thread.sleep(50)
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    @Test
    fun usingACharacterSpendsAttemptsUntilNoneAreLeft() {
        rule.open("Игры")
        rule.onNodeWithText("Пифагор: Теорема Пифагора").assertExists()
        repeat(3) {
            rule.onNodeWithText("Пифагор: Теорема Пифагора").performClick()
            rule.onNodeWithText("Квадрат гипотенузы", substring = true).assertExists()
            rule.onNodeWithText("Закрыть").performClick()
        }
        rule.onNodeWithText("Попыток: 0").assertExists()
        rule.onNodeWithText("Пифагор: Теорема Пифагора").performClick()
        rule.onNodeWithText("Закрыть").assertDoesNotExist()
    }
}
