package app.task

import androidx.compose.ui.test.junit4.createComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import androidx.compose.material3.Text
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class PreparationListTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = createComposeRule()

    @Test fun profileTaskOpensItsBlock() {
        rule.setContent {
            val nav = rememberNavController()
            NavHost(nav, "preparation") {
                composable("preparation") { FeedbackPanel.Screen("Профиль", {}, nav, SideMenuState(app.db.TaskStepDao(androidx.room.Room.inMemoryDatabaseBuilder(androidx.test.core.app.ApplicationProvider.getApplicationContext(), com.example.mathup.data.local.db.MathUpDatabase::class.java).build(), 1), app.db.StatsDao(androidx.room.Room.inMemoryDatabaseBuilder(androidx.test.core.app.ApplicationProvider.getApplicationContext(), com.example.mathup.data.stats.StatsDatabase::class.java).build()))) }
                composable("tasks/{blockId}/{profile}") { Text("block " + it.arguments?.getString("blockId")) }
            }
        }
        rule.onNodeWithText("Задание 3").performScrollTo().performClick()
        rule.onNodeWithText("block 24").assertExists()
    }
}
