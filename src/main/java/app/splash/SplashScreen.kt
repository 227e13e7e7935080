package app.splash

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.SideEffect
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.sp
import androidx.navigation.NavController
import app.ui.screens.SystemBarsEffect
import com.google.firebase.auth.FirebaseAuth

/**
 * Start screen: goes on to "main" when a user is signed in, else to "auth", and leaves the back
 * stack without itself.
 */
fun splashScreen(navController: NavController, composer: Composer, changed: Int) =
    showComposable(composer, changed) { SplashScreen(navController) }

@Composable
fun SplashScreen(navController: NavController) {
    setStatusBarColor(Color(0xFF1F2E59).value.toLong())
    LaunchedEffect(Unit) {
        val route = if (FirebaseAuth.getInstance().currentUser != null) "main" else "auth"
        navController.navigate(route) { popUpTo("splash") { inclusive = true } }
    }
    Box(Modifier.fillMaxSize().background(Color(0xFF1F2E59)), contentAlignment = Alignment.Center) {
        Text("ЕГЭ математика", color = Color.White, fontSize = 28.sp)
    }
}

/** Colours the status bar with [color] (a packed Compose Color), light icons on it. */
@Composable
fun setStatusBarColor(color: Long) {
    val view = LocalView.current
    val window = (view.context as? Activity)?.window ?: return
    SideEffect { SystemBarsEffect(window, color, view, false).invoke() }
}
