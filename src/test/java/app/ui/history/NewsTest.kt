package app.ui.history

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.compose.rememberNavController
import com.google.firebase.firestore.FirebaseFirestore
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.HostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import java.io.File

@RunWith(RobolectricTestRunner::class)
class NewsTest {
    @get:Rule(order = 0) val host = HostActivityRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    @After fun clear() { System.clearProperty(FirebaseFirestore.DATA_FILE_PROPERTY) }

    private fun show() = rule.setContent { HistoryScreen.Content(rememberNavController()) }

    @Test fun itemsShowNewestFirst() {
        val file = File.createTempFile("news", ".json")
        file.writeText("""{"news": {
            "a": {"title": "Старая", "text": "t1", "date": "05.01.2024"},
            "b": {"title": "Новая", "text": "t2", "date": "20.03.2025"},
            "c": {"title": "Средняя", "text": "t3", "date": "28.12.2024"}}}""")
        System.setProperty(FirebaseFirestore.DATA_FILE_PROPERTY, file.path)
        show()
        val tops = listOf("Новая", "Средняя", "Старая").map {
            rule.onNodeWithText(it).fetchSemanticsNode().positionInRoot.y
        }
        assertEquals(tops.sorted(), tops)
    }

    @Test fun emptyStoreShowsNoItems() {
        show()
        assertTrue(rule.onAllNodesWithText("", substring = true).fetchSemanticsNodes().isEmpty())
    }
}
