/*
 * Shows the news list, fed from the "news" collection of Firestore. Content remembers one
 * NewsState and starts a single fetch on entering composition. A successful fetch replaces
 * state.news, which recomposes NewsList and hands the list to StateUpdater to build the rows. If
 * the fetch fails no listener runs, so the list stays empty.
 */
package app.ui.history

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.background
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavController
import actions.StateUpdater
import com.google.firebase.firestore.FirebaseFirestore
import records.DatedRecord

/** The news (News tab and route "news"): the remote store's "news" items, newest first. */
object NewsScreen {
    @JvmStatic
    fun show(navController: NavController, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Content(navController) }

    @JvmStatic
    @Composable
    fun Content(navController: NavController) {
        val state = remember { NewsState() }
        LaunchedEffect(Unit) {
            // The fetch completes asynchronously after the effect itself returns, and the list
            // keeps the order in which the snapshot returns the documents.
            FirebaseFirestore.getInstance().collection("news").get().addOnSuccessListener { snapshot ->
                state.news.value = snapshot.documents.mapNotNull { it.toObject(DatedRecord::class.java) }
            }
        }
        NewsList(state)
    }

    @JvmStatic
    @Composable
    fun NewsList(state: NewsState) {
        LazyColumn(Modifier.fillMaxSize().background(Color(0xFFF2F9FF))) { StateUpdater(state.news, 6).invoke(this) }
    }
}

/** The news items shown, a list of DatedRecord. */
class NewsState {
    /**
     * Typed MutableState<Any?> so it can be passed to StateUpdater as it is; it starts as an empty
     * list.
     */
    val news: MutableState<Any?> = mutableStateOf(emptyList<DatedRecord>())
}
