/*
 * Drives the Settings tab of MainActivity. It covers changing the signed-in Firebase user's name,
 * email and password; refusing an email change for a Google sign-in; logging out; the text style
 * choice; emptying the content tables; and the statistics card. Each test opens the tab through
 * open(), which waits for the log-out entry. The last two tests write rows with SQL before the tab
 * opens, so the screen reads them.
 */
package app.settings.refresh

import androidx.compose.ui.test.hasSetTextAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import app.AppStart
import app.open
import app.waitFor
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.stats.StatsDatabase
import com.google.firebase.auth.FirebaseAuth
import com.google.firebase.auth.GoogleAuthProvider
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SettingsScreenTest {
    @get:Rule(order = 0) val start = AppStart()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()
    /**
     * A getter, so each use asks ApplicationProvider again instead of holding a context from
     * construction.
     */
    private val context get() = ApplicationProvider.getApplicationContext<android.content.Context>()

    /** The Settings tab of the main screen. */
    private fun open() {
        rule.open("Настройки")
        rule.waitFor("Выход")
    }

    private fun click(text: String) = rule.open(text)
    /**
     * Matching the label together with a set-text action picks the input field and not other nodes
     * that show the same text.
     */
    private fun type(label: String, text: String) = rule.onNode(hasText(label) and hasSetTextAction()).performTextInput(text)
    private fun shows(text: String) = rule.waitFor(text)

    @Test
    fun changesNameEmailAndPassword() {
        open()
        click("Изменить имя"); type("Новое имя", "Даня"); click("Сохранить имя")
        shows("Имя успешно обновлено"); shows("Даня")
        click("Изменить почту"); type("Новая почта", "dan2@example.com"); click("Сохранить почту")
        // The success dialog is closed with OK before the password change is started.
        shows("Почта успешно обновлена"); rule.onNodeWithText("Успешно").assertExists(); rule.onNodeWithText("OK").performClick()
        click("Изменить пароль"); type("Новый пароль", "secret2"); click("Сохранить пароль")
        shows("Пароль успешно обновлен")
        // The new email must reach the Firebase user itself, not only the screen.
        assertEquals("dan2@example.com", FirebaseAuth.getInstance().currentUser?.email)
    }

    @Test
    fun googleAccountIsRefusedAndLogoutLandsOnAuth() {
        // Signs in with a Google credential before the tab opens; the task it returns is not
        // awaited here.
        FirebaseAuth.getInstance().signInWithCredential(GoogleAuthProvider.getCredential("token-g", null)); open()
        click("Изменить почту")
        shows("Вы вошли через Google. Изменение почты недоступно."); rule.onNodeWithText("Ошибка").assertExists(); rule.onNodeWithText("OK").performClick()
        click("Выход")
        // Logout is checked twice: the sign-in screen must appear, and FirebaseAuth must hold no
        // user.
        shows("Войти через Google")
        assertNull(FirebaseAuth.getInstance().currentUser)
    }

    @Test
    fun refreshEmptiesContentAndTextStyleApplies() {
        val db = MathUpDatabase.getDatabase(context).openHelper.writableDatabase
        // One block and one formula are written so that the refresh has rows to remove.
        db.execSQL("INSERT INTO QuestionBlockEntity (blockID, name) VALUES (1, 'b')")
        db.execSQL("INSERT INTO FormulaEntity (formulaID, name, blockOwnerID) VALUES (1, 'f', 1)")
        open()
        click("Стиль текста: Medium"); rule.onNodeWithText("Large").performClick(); rule.onNodeWithText("Применить").performClick()
        rule.onNodeWithText("Стиль текста: Large").assertExists()
        click("Обновить контент")
        shows("Контент обновлён")
        // Both counts are summed in a single query, so 0 means the refresh emptied both tables.
        db.query("SELECT (SELECT COUNT(*) FROM QuestionBlockEntity) + (SELECT COUNT(*) FROM FormulaEntity)").use {
            it.moveToFirst(); assertEquals(0, it.getInt(0))
        }
    }

    @Test
    fun statsCardShowsTheCounts() {
        val db = StatsDatabase.getDatabase(context).openHelper.writableDatabase
        // Two sessions, one completed and one not, yet the card must show 2, so both rows are
        // counted.
        db.execSQL("INSERT INTO ExamSessionEntity (profile, remainingTimeSeconds, isCompleted, correctAnswersCount) VALUES ('p', 0, 1, 0), ('p', 0, 0, 0)")
        // Three of the four answers are completed, which must give "Решено заданий: 3".
        db.execSQL("INSERT INTO session_answers (taskId, isCompleted, timestamp) VALUES (1, 1, 0), (2, 1, 0), (3, 1, 0), (4, 0, 0)")
        // The formula results total 3 correct and 1 wrong, so the accuracy is 3 / (3 + 1) = 75%.
        db.execSQL("INSERT INTO FormulaResultEntity (formulaID, correctCount, wrongCount) VALUES (1, 2, 1), (2, 1, 0)")
        open()
        shows("Экзаменов пройдено: 2"); shows("Решено заданий: 3"); shows("Точность формул: 75%")
    }
}
