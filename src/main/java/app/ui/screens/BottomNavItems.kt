package app.ui.screens

import androidx.compose.foundation.layout.RowScope
import androidx.compose.material3.NavigationBarItemDefaults
import androidx.compose.material3.NavigationBarItem
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.remember
import androidx.compose.ui.graphics.Color

class BottomNavItems(
    val screenState: MutableState<MainTab>,
    val tabState: MutableState<String>
) {

    @Composable
    fun invoke(scope: RowScope) {
        // Highlight follows screenState; tabState only goes to each TabSelectAction, with tab
        // index 0, 1 or 2.
        scope.NavigationBarItem(
            selected = screenState.value == MainTab.Home,
            onClick = remember { ScreenSelectAction(screenState, tabState, 0) },
            icon = { MainScreenLambdas.homeIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.profileLambda(currentComposer, 0) },
            alwaysShowLabel = true,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF4CAF50),
                selectedTextColor = Color(0xFF4CAF50),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFF1F2E59),
                unselectedTextColor = Color(0xFF1F2E59)
            )
        )

        scope.NavigationBarItem(
            selected = screenState.value == MainTab.News,
            onClick = remember { ScreenSelectAction(screenState, tabState, 1) },
            icon = { MainScreenLambdas.newsIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.titleLambda(currentComposer, 0) },
            alwaysShowLabel = true,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF4CAF50),
                selectedTextColor = Color(0xFF4CAF50),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFF1F2E59),
                unselectedTextColor = Color(0xFF1F2E59)
            )
        )

        // alwaysShowLabel is not set here, so this item uses the library default.
        scope.NavigationBarItem(
            selected = screenState.value == MainTab.Settings,
            onClick = remember { ScreenSelectAction(screenState, tabState, 2) },
            icon = { MainScreenLambdas.settingsIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.bottomBarLambda(currentComposer, 0) },
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF4CAF50),
                selectedTextColor = Color(0xFF4CAF50),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFF1F2E59),
                unselectedTextColor = Color(0xFF1F2E59)
            )
        )
    }
}
