package app.splash

import androidx.activity.ComponentActivity
import androidx.compose.material3.Text
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onNodeWithText
import androidx.navigation.NavHostController
import androidx.navigation.compose.NavHost
import androidx.navigation.compose.composable
import androidx.navigation.compose.rememberNavController
import com.google.firebase.auth.FirebaseAuth
import org.junit.After
import org.junit.Assert.assertEquals
import app.HostActivityRule
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SplashTest {
    @get:Rule(order = 0) val host = HostActivityRule()
    @get:Rule(order = 1) val rule = createAndroidComposeRule<ComponentActivity>()

    @After fun signOut() = FirebaseAuth.getInstance().signOut()

    private fun startAndLeave(): NavHostController {
        lateinit var nav: NavHostController
        rule.setContent {
            nav = rememberNavController()
            NavHost(nav, "splash") {
                composable("splash") { SplashScreen(nav) }
                composable("auth") { Text("auth") }
                composable("main") { Text("main") }
            }
        }
        rule.waitForIdle()
        return nav
    }

    @Test fun withoutUserGoesToAuthAndLeavesNoWayBack() {
        val nav = startAndLeave()
        rule.onNodeWithText("auth").assertExists()
        assertEquals(null, nav.previousBackStackEntry)
    }

    @Test fun signedInUserGoesToMain() {
        FirebaseAuth.getInstance().createUserWithEmailAndPassword("splash@test.ru", "secret1")
        startAndLeave()
        rule.onNodeWithText("main").assertExists()
    }
}
