package app.ui.modifier

import androidx.compose.material3.Text
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import app.navigation.DestinationSingletons
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class RulesAndTestRouteTest {
    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val rule = androidx.compose.ui.test.junit4.createAndroidComposeRule<androidx.activity.ComponentActivity>()

    @Test
    fun rulesOpenForAProfileShowARuleAndGoBack() {
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { Text("home") }
                composable("rules/{profile}") { ModifierComposable.Screen(it.arguments?.getString("profile") ?: "", { nav.popBackStack() }) }
            }
        }
        rule.runOnUiThread { nav.navigate("rules/Профиль") }
        rule.onNodeWithText("Экзамен").performClick()
        rule.onNodeWithText("На экзамен даётся 3 часа 55 минут. Ответы проверяются после завершения экзамена.").assertExists()
        rule.onNodeWithContentDescription("Назад").performClick()
        rule.onNodeWithText("home").assertExists()
    }

    @Test
    fun testRouteOpens() {
        rule.setContent { NavHost(rememberNavController(), "test") { composable("test", content = DestinationSingletons.testContent) } }
        rule.onNodeWithText("Test").assertExists()
    }
}
