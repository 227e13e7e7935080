package app.ui.list

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.test.core.app.ApplicationProvider
import com.example.mathup.data.characters.GameDatabase
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class GamesScreenTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    @Test
    fun usingACharacterSpendsAttemptsUntilNoneAreLeft() {
        val dao = GameDatabase.getDatabase(ApplicationProvider.getApplicationContext()).getCharacterDao()
        // The seed runs in the background once game_database is created.
        while (runBlocking { dao.getAll() }.isEmpty()) Thread.sleep(50)
        rule.setContent { ListComposable.Screen("База") {} }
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
