/*
 * Draws the bottom bar as a column: a thin full-width divider line sits above a white
 * NavigationBar, and BottomNavItems fills that bar's row of items, sharing the same tab and title
 * states.
 */
package app.ui.screens

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.material3.NavigationBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp

class BottomBarContent(
    val tabState: MutableState<MainTab>,
    val titleState: MutableState<String>
) {

    @Composable
    fun invoke() {
        Column {
            Box(
                modifier = Modifier
                    .fillMaxWidth()
                    .height(1.dp)
                    .background(Color(0xFFE5EAF3))
            )

            NavigationBar(
                containerColor = Color.White
            ) {
                // `this` is the NavigationBar's RowScope, so the items become children of its row.
                // A new BottomNavItems is built on each recomposition; it holds only the two state
                // references.
                BottomNavItems(tabState, titleState).invoke(this)
            }
        }
    }
}
