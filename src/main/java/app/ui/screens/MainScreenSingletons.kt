package app.ui.screens

import androidx.compose.material3.Text
import androidx.compose.runtime.Composable

/** The bottom-navigation labels that MainScreenLambdas wraps. */
object MainScreenSingletons {
    @JvmField val profileLambda: @Composable () -> Unit = { Text("Дом") }
    @JvmField val titleLambda: @Composable () -> Unit = { Text("Новости") }
    @JvmField val bottomBarLambda: @Composable () -> Unit = { Text("Настройки") }
}
