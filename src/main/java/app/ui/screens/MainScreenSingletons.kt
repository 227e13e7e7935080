package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The bottom-navigation labels that MainScreenLambdas wraps. */
object MainScreenSingletons {
    @JvmField val homeLabelLambda: @Composable () -> Unit = { Text("Дом") }
    @JvmField val newsLabelLambda: @Composable () -> Unit = { Text("Новости") }
    @JvmField val settingsLabelLambda: @Composable () -> Unit = { Text("Настройки") }
}
