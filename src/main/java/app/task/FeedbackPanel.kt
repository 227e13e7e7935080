/*
 * Routes the preparation destination to TaskScreens.TaskScreen and draws a reusable clickable
 * panel. show wraps Screen in showComposable, and Screen passes everything through, narrowing the
 * controller to NavHostController. render lays out a Card with a title, a subtitle and caller
 * content, and passes the title back on a tap or a long press.
 */
package app.task

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.combinedClickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.material3.Card
import androidx.compose.material3.CardDefaults
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import ui.PanelShape
import androidx.navigation.NavController
import androidx.navigation.NavHostController
import task.TaskScreens

/** The preparation screen as PreparationDestination names it; the same screen as TaskScreens.TaskScreen. */
object FeedbackPanel {
    fun show(profile: String, onBack: () -> Any, navController: NavController, viewModel: TaskViewModel, composer: Composer, changed: Int) =
        showComposable(composer, changed) { Screen(profile, onBack, navController, viewModel) }

    /**
     * The as cast throws ClassCastException when given a NavController that is not a
     * NavHostController.
     */
    @Composable
    fun Screen(profile: String, onBack: () -> Any, navController: NavController, viewModel: TaskViewModel) =
        TaskScreens.TaskScreen(profile, onBack, navController as NavHostController, viewModel)

    /**
     * A panel with a title, a subtitle and content; a click or a long click hands the title on.
     * style 1 draws the title large.
     */
    @OptIn(ExperimentalFoundationApi::class)
    @JvmStatic
    @Composable
    fun render(title: String, style: Int, subtitle: String, elevation: Float, content: @Composable () -> Unit, onClick: (String) -> Unit, onLongClick: (String) -> Unit, shape: PanelShape) {
        // combinedClickable sends a tap to onClick and a long press to onLongClick, each with the
        // title; no double-click handler is set.
        Card(
            Modifier.combinedClickable(onLongClick = { onLongClick(title) }) { onClick(title) },
            shape = RoundedCornerShape(shape.cornerRadius),
            elevation = CardDefaults.cardElevation(elevation.dp),
        ) {
            Column(Modifier.padding(12.dp)) {
                // Only style 1 gives titleLarge; every other value gives titleMedium.
                Text(title, style = if (style == 1) MaterialTheme.typography.titleLarge else MaterialTheme.typography.titleMedium)
                Text(subtitle)
                // content comes last, under the title and subtitle.
                content()
            }
        }
    }
}
