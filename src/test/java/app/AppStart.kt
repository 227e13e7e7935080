package app

import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.activity.ComponentActivity
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.ui.test.hasClickAction
import androidx.compose.ui.test.hasText
import androidx.compose.ui.test.junit4.AndroidComposeTestRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.rememberNavController
import app.navigation.AppNavGraph
import app.ui.screens.MainViewModel
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.example.mathup.data.local.db.MathUpDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.robolectric.Shadows.shadowOf

/**
 * MainActivity's start as the host gives it: fresh databases, WorkManager initialised, and, unless
 * [signedIn] is false, a user of the auth stand-in signed in; [seed] fills the databases first.
 */
class AppStart(private val signedIn: Boolean = true, private val seed: suspend (Context) -> Unit = {}) : HostActivityRule() {
    override fun before() {
        super.before()
        val context = ApplicationProvider.getApplicationContext<Context>()
        if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
        val auth = FirebaseAuth.getInstance()
        auth.signOut()
        if (signedIn) {
            auth.createUserWithEmailAndPassword("user@test.ru", "secret1")
            auth.signInWithEmailAndPassword("user@test.ru", "secret1")
        }
        runBlocking { seed(context) }
    }
}

typealias AppRule = AndroidComposeTestRule<*, out ComponentActivity>

fun AppRule.waitFor(text: String) = waitUntil(5000) { onAllNodesWithText(text).fetchSemanticsNodes().isNotEmpty() }

fun AppRule.open(text: String) {
    waitFor(text)
    // A node outside any scrolling list has nothing to scroll.
    onNodeWithText(text).apply { runCatching { performScrollTo() } }.performClick()
}

fun AppRule.back() = runOnUiThread { activity.onBackPressedDispatcher.onBackPressed() }

/** Picks the level on the main top bar. */
fun AppRule.chooseLevel(level: String) {
    waitUntil(5000) { onAllNodes(hasText("База") and hasClickAction()).fetchSemanticsNodes().isNotEmpty() }
    onNode(hasText("База") and hasClickAction()).performClick()
    onNodeWithText(level).performClick()
}

/**
 * Shows MainActivity's own graph (AppNavGraph) in place of MathUpNavigator, with a
 * NavHostController the test holds, and waits for [shown].
 */
fun AppRule.graph(shown: String): NavHostController {
    lateinit var nav: NavHostController
    val viewModel: MainViewModel by activity.viewModels()
    runOnUiThread {
        activity.setContent {
            nav = rememberNavController()
            AppNavGraph(nav, null, MathUpDatabase.getDatabase(activity).getMathUpDao(), viewModel)
        }
    }
    waitFor(shown)
    return nav
}

/** The WebViews on screen. */
fun AppRule.webViews(): List<WebView> {
    fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
    var found = emptyList<WebView>()
    runOnUiThread { found = webViews(activity.window.decorView) }
    return found
}

/** What the WebViews on screen were given to load. */
fun AppRule.webPages(): List<String> = webViews().mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data }
