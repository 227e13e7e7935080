package app.question

import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import app.db.insertBlocks
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.QuestionBlockEntity
import com.example.mathup.ui.components.VideoWebActivity
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import video.defaultVideoUrls
import video.profileVideoUrls

/** Reference and videos as a signed-in user reaches them from the home cards. */
@RunWith(RobolectricTestRunner::class)
class ReferenceAndVideoTest {
    private val context = ApplicationProvider.getApplicationContext<android.app.Application>()

    @get:Rule(order = 0) val start = object : ExternalResource() {
        override fun before() {
            WorkManager.initialize(context, Configuration.Builder().build())
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("reference@test.ru", "secret1")
            runBlocking { MathUpDatabase.getDatabase(context).getMathUpDao().insertBlocks(listOf(QuestionBlockEntity(1, "Углы", null, "<p>Сумма углов</p>"))) }
        }
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    private fun open(text: String) = rule.onNodeWithText(text).performScrollTo().performClick()
    private fun waitFor(text: String) = rule.waitUntil(5000) { rule.onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

    @Test fun referenceRowOpensItsBlockAndVideoRowStartsThePlayer() {
        waitFor("Справочник")
        open("Справочник")
        open("Задание 1")
        waitFor("Углы")
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
        open("Задание 2")
        // An unknown block's detail falls back to the task's name.
        rule.waitUntil(5000) { rule.onAllNodesWithText("Задание 3").fetchSemanticsNodes().isEmpty() }
        rule.onNodeWithText("Задание 2").assertExists()
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed(); rule.activity.onBackPressedDispatcher.onBackPressed() }

        waitFor("Видеоразбор")
        open("Видеоразбор")
        open("Задание 1")
        rule.waitForIdle()
        val started = shadowOf(context).nextStartedActivity
        assertEquals(VideoWebActivity::class.java.name, started.component?.className)
        assertEquals(defaultVideoUrls[0], started.getStringExtra("VIDEO_URL"))

        // The level "Профиль", chosen on the main top bar, lists the profile's videos.
        rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed(); rule.activity.onBackPressedDispatcher.onBackPressed() }
        waitFor("Видеоразбор")
        rule.onNode(hasText("База") and hasClickAction()).performClick()
        rule.onNodeWithText("Профиль").performClick()
        open("Видеоразбор")
        open("Задание 1")
        rule.waitForIdle()
        assertEquals(profileVideoUrls[0], shadowOf(context).nextStartedActivity.getStringExtra("VIDEO_URL"))
    }
}
