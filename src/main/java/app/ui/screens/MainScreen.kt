/*
 * Shows the main screen: a top bar with a level menu, the current tab's content, and a bottom bar.
 * The level is held twice, in levelState for this screen and in the activity's
 * MainViewModel.levelFlow; choosing a level writes both. The tab and title states start at Home
 * and "ЕГЭ математика" and are handed to BottomBarContent. The status bar is coloured through a
 * SideEffect.
 */
package app.ui.screens

import app.navigation.showComposable
import androidx.compose.runtime.Composer
import android.app.Activity
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.material3.DropdownMenu
import androidx.compose.material3.DropdownMenuItem
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.platform.LocalView
import androidx.compose.ui.unit.dp
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.navigation.NavController

/** The main screen (route "main"): level/title/star top bar, the tab's content, bottom navigation. */
object MainScreen {
    @JvmStatic
    fun show(navController: NavController, composer: Composer, changed: Int) =
        showComposable(composer, changed) { screen(navController) }

    @JvmStatic
    @Composable
    fun screen(navController: NavController) {
        // The colour is passed as its packed Compose value converted to Long.
        colorStatusBar(Color(0xFF1F2E59).value.toLong(), false)
        // The level is the activity's, so every screen reads the same choice.
        val viewModel: MainViewModel = viewModel(LocalContext.current as androidx.activity.ComponentActivity)
        // levelState is made once from levelFlow's value at first composition; later changes to
        // levelFlow made elsewhere do not reach it, and only the menu below keeps the two in step.
        @Suppress("UNCHECKED_CAST")
        val levelState = remember { StateOrDeepLinkFactory(viewModel.levelFlow.value as String?, 0).invoke() as MutableState<String> }
        // Typed Any, so the menu compares it with true; any other value keeps it closed.
        val levelMenuState = remember { mutableStateOf<Any>(false) }
        val tabState = remember { mutableStateOf(MainTab.Home) }
        val titleState = remember { mutableStateOf("ЕГЭ математика") }
        Scaffold(
            topBar = {
                TopBarLambda(levelMenuState, levelState, titleState, 0).invoke(currentComposer, 0)
                DropdownMenu(expanded = levelMenuState.value == true, onDismissRequest = { levelMenuState.value = false }) {
                    for (level in listOf("База", "Профиль")) {
                        // Each choice writes both level holders and then closes the menu.
                        DropdownMenuItem(text = { Text(level) }, onClick = {
                            levelState.value = level
                            viewModel.levelFlow.value = level
                            levelMenuState.value = false
                        })
                    }
                }
            },
            bottomBar = { BottomBarContent(tabState, titleState).invoke() }
        ) { innerPadding ->
            MainScreenContent(navController as androidx.navigation.NavHostController, tabState, levelState).invoke(innerPadding)
        }
    }

    /** The badge drawn over the top bar's star. */
    @JvmStatic
    @Composable
    fun StarBadge(modifier: Modifier) {
        // A 12 dp red dot; where it sits comes from the modifier passed in.
        Box(modifier.size(12.dp).background(Color.Red, CircleShape))
    }

    /** Colours the status bar with [color] (a packed Compose Color); [lightIcons] as SystemBarsEffect takes it. */
    @JvmStatic
    @Composable
    fun colorStatusBar(color: Long, lightIcons: Boolean) {
        val view = LocalView.current
        // view.context must itself be an Activity, or the cast throws.
        val window = (view.context as Activity).window
        // SideEffect runs after each successful composition, so the colour is applied again on
        // every recomposition.
        SideEffect { SystemBarsEffect(window, color, view, lightIcons).invoke() }
    }
}
