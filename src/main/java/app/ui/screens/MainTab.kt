package app.ui.screens

/** The main screen's bottom-navigation tabs. */
enum class MainTab { Home, News, Settings }
