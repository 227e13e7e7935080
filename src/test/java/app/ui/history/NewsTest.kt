/*
 * Checks that the News tab lists items newest first, whatever their order in the store. The
 * order-0 rule wraps the activity rule and supplies the block that writes a temporary store file
 * and points the Firestore stub at it.
 */
package app.ui.history

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import app.AppStart
import app.waitFor
import com.example.mathup.MainActivity
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

/** The News tab of the main screen, with three dated items in the remote store. */
@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule(order = 0) val start = AppStart {
        val file = File.createTempFile("news", ".json")
        // The date fields are day.month.year, and the document order a, b, c is not date order. So
        // only sorting by date puts Новая first, then Средняя, then Старая.
        file.writeText("""{"news": {
            "a": {"title": "Старая", "text": "t1", "date": "05.01.2024"},
            "b": {"title": "Новая", "text": "t2", "date": "20.03.2025"},
            "c": {"title": "Средняя", "text": "t3", "date": "28.12.2024"}}}""")
        System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, file.path)
    }
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * Clearing the property keeps later tests in the same JVM from reading this temporary store.
     */
    @After fun clear() { System.clearProperty(FirebaseFirestore.DATA_FILE_PROPERTY) }

    @Test fun itemsShowNewestFirst() {
        rule.waitFor("Новости")
        rule.onNodeWithText("Новости").performClick()
        // Waiting until the oldest item shows means the list has rendered before positions are
        // read.
        rule.waitFor("Старая")
        val tops = listOf("Новая", "Средняя", "Старая").map {
            rule.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y
        }
        // Listed newest to oldest, the top y values must already be ascending, which means each
        // item sits below the newer one.
        assertEquals(tops.sorted(), tops)
    }
}
