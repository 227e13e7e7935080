package app.exam

/** What the exam screen shows for the selected task. */
enum class ScreenMode { Task }
