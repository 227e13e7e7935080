/*
 * Fills the bottom navigation row with three items in a fixed order: Home, News and Settings. Each
 * item counts as selected when tabState equals its MainTab. Each draws its icon and label through
 * MainScreenLambdas. On click, each runs a remembered ScreenSelectAction that holds both states
 * and the item's index. All three items share one colour set, and the indicator is transparent, so
 * selection shows only as a colour change.
 */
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
    val tabState: MutableState<MainTab>,
    val titleState: MutableState<String>
) {

    @Composable
    fun invoke(scope: RowScope) {
        // Highlight follows tabState; titleState only goes to each ScreenSelectAction, with tab
        // index 0, 1 or 2.
        scope.NavigationBarItem(
            selected = tabState.value == MainTab.Home,
            onClick = remember { ScreenSelectAction(tabState, titleState, 0) },
            icon = { MainScreenLambdas.homeIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.homeLabelLambda(currentComposer, 0) },
            alwaysShowLabel = true,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF4CAF50),
                selectedTextColor = Color(0xFF4CAF50),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFF1F2E59),
                unselectedTextColor = Color(0xFF1F2E59)
            )
        )

        // Each item sets up its selection test and its click index separately. When reordering or
        // adding items, keep each index beside its matching MainTab comparison.
        scope.NavigationBarItem(
            selected = tabState.value == MainTab.News,
            onClick = remember { ScreenSelectAction(tabState, titleState, 1) },
            icon = { MainScreenLambdas.newsIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.newsLabelLambda(currentComposer, 0) },
            alwaysShowLabel = true,
            colors = NavigationBarItemDefaults.colors(
                selectedIconColor = Color(0xFF4CAF50),
                selectedTextColor = Color(0xFF4CAF50),
                indicatorColor = Color.Transparent,
                unselectedIconColor = Color(0xFF1F2E59),
                unselectedTextColor = Color(0xFF1F2E59)
            )
        )

        // alwaysShowLabel is omitted here. Material3's default for it is true, so the Settings
        // label still shows like the other two.
        scope.NavigationBarItem(
            selected = tabState.value == MainTab.Settings,
            onClick = remember { ScreenSelectAction(tabState, titleState, 2) },
            icon = { MainScreenLambdas.settingsIconLambda(currentComposer, 0) },
            label = { MainScreenLambdas.settingsLabelLambda(currentComposer, 0) },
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
