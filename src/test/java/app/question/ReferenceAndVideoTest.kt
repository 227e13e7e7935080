/*
 * Walks the reference and video sections of MainActivity from the home cards, with one stored
 * block whose reference material is HTML. Reference pages are checked through the content of the
 * loaded web pages. Video rows are checked through the Intent they start, which Robolectric
 * records rather than running VideoWebActivity.
 */
package app.question

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import app.AppStart
import app.back
import app.chooseLevel
import app.db.insertBlocks
import app.open
import app.waitFor
import app.webPages
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.ui.components.VideoWebActivity
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.defaultVideoUrls
import video.profileVideoUrls

/** Reference and videos as a signed-in user reaches them from the home cards. */
@RunWith(RobolectricTestRunner::class)
class ReferenceAndVideoTest {
    @get:Rule(order = 0) val start = AppStart { MathUpDatabase.getDatabase(it).getMathUpDao().insertBlocks(listOf(QuestionBlockEntity(1, "Углы", null, "<p>Сумма углов</p>"))) }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Returns the URL extra of the next activity that Robolectric recorded as started, after
     * checking that it targets VideoWebActivity. waitForIdle lets the click's work finish first.
     */
    private fun startedVideo(): String? {
        rule.waitForIdle()
        val started = shadowOf(rule.activity.application).nextStartedActivity
        assertEquals(VideoWebActivity::class.java.name, started.component?.className)
        return started.getStringExtra("VIDEO_URL")
    }

    @Test fun referenceRowOpensItsBlockAndVideoRowStartsThePlayer() {
        rule.open("Справочник")
        // Opening task 1 shows the stored block: its name on screen and its HTML material in a web
        // page.
        rule.open("Задание 1")
        rule.waitFor("Углы")
        rule.waitUntil(5000) { rule.webPages().any { "<p>Сумма углов</p>" in it } }
        rule.back()
        rule.open("Задание 2")
        // An unknown block's detail falls back to the task's name.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Задание 3").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Задание 2").assertExists()
        rule.back(); rule.back()

        rule.open("Видеоразбор")
        rule.open("Задание 1")
        // The first row starts the player with the first URL of the default list.
        assertEquals(defaultVideoUrls[0], startedVideo())

        // The level "Профиль", chosen on the main top bar, lists the profile's videos.
        rule.back(); rule.back()
        rule.chooseLevel("Профиль")
        rule.open("Видеоразбор")
        rule.open("Задание 1")
        assertEquals(profileVideoUrls[0], startedVideo())
    }
}
