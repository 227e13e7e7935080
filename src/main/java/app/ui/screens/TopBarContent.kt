/*
 * Lays out the top bar as one full-width row of three parts spread apart by SpaceBetween: a button
 * on the left, the current title in the middle, and a starred box on the right. The button's label
 * reads buttonLabelState through TextButtonLabel. A click on the button runs a BooleanStateAction
 * built from levelMenuState. The title reads titleState, so any write to it recomposes the text.
 * None of the three states is written in this file.
 */
package app.ui.screens

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.size
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Star
import androidx.compose.material3.Icon
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import app.oblaren.BooleanStateAction

class TopBarContent(
    val levelMenuState: MutableState<Any>,
    val buttonLabelState: MutableState<String>,
    val titleState: MutableState<String>
) {

    @Composable
    fun invoke() {
        Row(
            modifier = Modifier.fillMaxWidth(),
            horizontalArrangement = Arrangement.SpaceBetween,
            verticalAlignment = Alignment.CenterVertically
        ) {
            TextButton(
                onClick = remember(levelMenuState) { BooleanStateAction(levelMenuState, 27) as () -> Unit },
                content = { TextButtonLabel(buttonLabelState).invoke(this) }
            )

            Text(
                text = titleState.value,
                color = Color.White,
                fontSize = 18.sp
            )

            // The fixed 60dp box leaves 12dp around the centred 36dp star on every side. The badge
            // is pinned to the box's top-start corner, at the star's upper left.
            Box(
                modifier = Modifier.size(60.dp),
                contentAlignment = Alignment.TopStart
            ) {
                Icon(
                    imageVector = Icons.Default.Star,
                    contentDescription = "Премиум",
                    modifier = Modifier
                        .align(Alignment.Center)
                        .size(36.dp),
                    tint = Color.Yellow
                )
                // Box draws later children on top, so the badge covers the star wherever the two
                // overlap.
                MainScreen.StarBadge(
                    Modifier.align(Alignment.TopStart)
                )
            }
        }
    }
}
