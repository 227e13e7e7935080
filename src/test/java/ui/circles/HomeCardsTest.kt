package ui.circles

import androidx.activity.ComponentActivity
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import org.junit.Assert.assertEquals
import app.HostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class HomeCardsTest {
    @get:Rule(order = 0) val host = HostActivityRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    private val routes = mapOf("Формулы" to "formulas", "Справочник" to "reference", "Видеоразбор" to "video",
        "Подготовка" to "preparation", "Игры" to "games", "Экзамен" to "exam", "Правила" to "rules")

    @Test fun eachCardOpensItsRouteWithTheProfile() {
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "home") {
                composable("home") { ProfileScreen.Content(nav, "Профиль") }
                for (route in routes.values) composable("$route/{profile}") {}
            }
        }
        for ((title, route) in routes) {
            rule.onNodeWithText(title).performScrollTo().performClick()
            rule.waitForIdle()
            val entry = nav.currentBackStackEntry!!
            assertEquals("$route/{profile}", entry.destination.route)
            assertEquals("Профиль", entry.arguments?.getString("profile"))
            rule.runOnIdle { nav.popBackStack() }
        }
    }
}
