/*
 * Composable dispatcher that picks a piece of UI by kind and casts the untyped first and second
 * arguments to whatever that branch needs. Kind 0 draws a button, 1 a formulas scrim, 2 an answer
 * text, 3 a dialog destination's content, 4 content under a saveable state holder, and any other
 * value a navigation destination. If kind and arguments do not match, a cast can fail during
 * composition.
 */
@file:Suppress("UNCHECKED_CAST", "INVISIBLE_MEMBER", "INVISIBLE_REFERENCE")

package app.exam

import androidx.compose.animation.AnimatedContentScope
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.remember
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.saveable.SaveableStateHolder
import androidx.compose.ui.graphics.Color
import androidx.navigation.NavBackStackEntry
import androidx.navigation.compose.ComposeNavigator
import androidx.navigation.compose.DialogNavigator
import app.navigation.SaveableStateComposable
import app.ui.formulas.FormulasScreen

class SwitchLambda(
    private val kind: Int,
    private val first: Any?,
    private val second: Any?
) {
    @Composable
    operator fun invoke() {
        when (kind) {
            0 -> {
                // Keyed on both values so the click action is rebuilt only when either changes.
                // ExamActionLambda receives them in swapped order.
                val action = remember(first, second) { ExamActionLambda(second, first, null, null, 1) }
                Button(
                    onClick = action as () -> Unit,
                    colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F2E59)),
                    content = { ExamComposables.buttonLambda(this, currentComposer, 0) },
                )
            }

            1 -> {
                // The value is read as any Number and converted to Float, so both Int and Double
                // states work here.
                val alphaState = (second as State<Number>)
                FormulasScreen.Scrim(alphaState.value.toFloat(), first as () -> Unit)
            }

            2 -> {
                // For example, a blank answer such as spaces shows the text held in second
                // instead, while any non-blank answer is shown as it is.
                val answer = (first as MutableState<String>).value
                Text(if (answer.isBlank()) (second as MutableState<String>).value else answer)
            }

            3 -> {
                val destination = (first as DialogNavigator.Destination)
                (destination.content as (NavBackStackEntry, androidx.compose.runtime.Composer, Int) -> Unit)(second as NavBackStackEntry, currentComposer, 0)
            }

            4 -> {
                // Here first must be the state holder and second the composable content to render
                // under it.
                val stateHolder = (first as SaveableStateHolder)
                val lambda = (second as @Composable () -> Unit)
                SaveableStateComposable.Provide(stateHolder, lambda)
            }

            else -> {
                // Every kind outside 0 to 4 lands here, and the entry's destination must be a
                // ComposeNavigator destination for the cast to succeed.
                val entry = first as NavBackStackEntry
                val destination = entry.destination as ComposeNavigator.Destination
                destination.content.invoke(
                    second as AnimatedContentScope,
                    entry
                )
            }
        }
    }
}
