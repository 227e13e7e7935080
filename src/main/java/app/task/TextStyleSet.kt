package app.task

/**
 * The text style of task texts: chosen in the settings' text-style dialog and the task screen's
 * style selector, held in a MutableState by the screen that shows the texts.
 */
enum class TextStyleSet { Small, Medium, Large }
