package app.oblaren

import androidx.compose.runtime.mutableStateOf

/** The answer typed on the keypad; [changeHandler] hears every change. */
class PreparationStateHolder {
    val textState = mutableStateOf("")

    @JvmField
    var changeHandler: ((Any?) -> Any?)? = null

    fun getText(): String = textState.value

    /** "ster" erases the last character, "bt_check" (CE) clears, "bt_down" (⏎) leaves the text; any other id appends the label. */
    fun pressKey(id: String, label: String) {
        textState.value = when (id) {
            "ster" -> textState.value.dropLast(1)
            "bt_check" -> ""
            "bt_down" -> textState.value
            else -> textState.value + label
        }
        changeHandler?.invoke(textState.value)
    }

    fun clear() {
        textState.value = ""
        changeHandler?.invoke("")
    }

    fun reset() = clear()
}
