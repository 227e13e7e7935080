/*
 * Shows the task numbers of one exam level as a scrolling list of buttons, each of which navigates
 * to that task's route. TaskScreen builds a scaffold whose top bar carries the level name and a
 * back icon that calls onBack. Its body is filled with TaskButton rows, and each route is the
 * button's position plus the first block number of the level.
 */
package task

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.currentComposer
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.navigation.NavHostController
import app.task.ComposableSingletonsPreparation
import app.task.TaskViewModel

/** The preparation list of route preparation/{profile}: one button per task number of the exam. */
object TaskScreens {
    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun TaskScreen(profile: String, onBack: () -> Any, navController: NavHostController, viewModel: TaskViewModel) {
        // The scaffold's padding is applied first so the list starts below the top bar; the 16 dp
        // after the scroll sits inside the scrolled content, so it scrolls with it.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("Подготовка · $profile") },
                navigationIcon = { IconButton(onClick = { onBack() }) { ComposableSingletonsPreparation.backIconLambda.invoke(currentComposer, 0) } },
            )
        }) { padding ->
            Column(Modifier.padding(padding).verticalScroll(rememberScrollState()).padding(16.dp)) {
                // The blocks of the profile level follow the 21 of the base level (NavItemContent.Item).
                val (count, first) = if (profile == "Профиль") 19 to 22 else 21 to 1
                // The label counts from 1 but the route does not. On "Профиль" the first button
                // reads "Задание 1" and opens tasks/22/Профиль, and the nineteenth opens tasks/40.
                // On any other level the routes run from tasks/1 to tasks/21.
                repeat(count) { index ->
                    TaskButton("Задание ${index + 1}", { navController.navigate("tasks/${index + first}/$profile") }, Modifier.fillMaxWidth().padding(vertical = 4.dp))
                }
            }
        }
    }

    @JvmStatic
    @Composable
    fun TaskButton(title: String, onClick: () -> Unit, modifier: Modifier) {
        // The caller's modifier supplies the width and spacing; the container uses the same dark
        // blue as the home screen's level text.
        Button(onClick = onClick, modifier = modifier, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F2E59))) { Text(title) }
    }
}
