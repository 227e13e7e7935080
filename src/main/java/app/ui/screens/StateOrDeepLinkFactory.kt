package app.ui.screens

import androidx.compose.runtime.mutableStateOf
import androidx.navigation.NavDeepLink

/**
 * Callers get Any back and must cast according to the kind passed.
 */
class StateOrDeepLinkFactory(
    val text: String?,
    val kind: Int
) : () -> Any {

    // kind 0 builds the label state (with a default text), any other kind builds a NavDeepLink from the text
    override fun invoke(): Any {
        return when (kind) {
            0 -> mutableStateOf(text ?: "База")
            else -> NavDeepLink(text!!)

        }
    }
}
