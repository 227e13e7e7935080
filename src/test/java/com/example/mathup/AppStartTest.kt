/*
 * Drives MainActivity from a cold start. Signed out, the splash must lead to Google sign-in,
 * recreating must leave one weekly_sync entry, and back must finish the activity. Signed in by
 * email, the bottom tabs, every home card and back navigation are exercised.
 */
package com.example.mathup

import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.compose.ui.test.performTextInput
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkManager
import com.google.firebase.auth.FirebaseAuth
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import app.AppStart
import app.back
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

/** The app as its users start it: MainActivity, the splash, and the graph of ScreenLambda kind 10. */
@RunWith(RobolectricTestRunner::class)
class AppStartTest {
    /**
     * The stub's auth is one process-wide instance, so accounts made here stay for later tests in
     * the same JVM.
     */
    private val auth = FirebaseAuth.getInstance()

    @get:Rule(order = 0) val start = AppStart(signedIn = false)
    @get:Rule(order = 1) val rule = createAndroidComposeRule<MainActivity>()

    /**
     * The main screen is detected by its Настройки bottom-bar label; any screen without that label
     * counts as off main.
     */
    private fun onMain() = rule.onAllNodesWithText("Настройки").fetchSemanticsNodes().isNotEmpty()

    @Test fun withoutUserTheSplashLeavesForAuthWithNoWayBackAndWeeklySyncIsEnqueuedOnce() {
        rule.onNodeWithText("Войти через Google").assertExists()
        // Recreating runs start-up again, so a work list of size one shows the weekly sync stays a
        // single unique entry.
        rule.activityRule.scenario.recreate()
        val work = WorkManager.getInstance(ApplicationProvider.getApplicationContext()).getWorkInfosForUniqueWork("weekly_sync").get()
        assertEquals(1, work.size)
        // Back on the sign-in screen must finish the activity, since nothing sits behind it.
        rule.back()
        assertTrue(rule.activity.isFinishing)
    }

    @Test fun withUserTheTabsSwitchAndEachHomeCardOpensItsScreenAndBackReturnsToMain() {
        auth.createUserWithEmailAndPassword("start@test.ru", "secret1")
        // In the stub, creating the account also signs it in, so signing out keeps the app on the
        // sign-in form while the account remains for the login below.
        auth.signOut()
        rule.onNodeWithText("Почта").performTextInput("start@test.ru")
        rule.onNodeWithText("Пароль").performTextInput("secret1")
        rule.onNodeWithText("Войти").performClick()
        rule.waitUntil(5000) { onMain() }
        // The bottom bar switches the tab and the top bar's title with it.
        for (tab in listOf("Новости", "Настройки")) {
            rule.onNodeWithText(tab).performClick()
            // Two nodes with the tab's text, the bar item and the top bar's title, show the switch
            // took effect.
            rule.waitUntil(5000) { rule.onAllNodesWithText(tab).fetchSemanticsNodes().size == 2 }
        }
        rule.onNodeWithText("Дом").performClick()
        rule.waitUntil(5000) { rule.onAllNodesWithText("ЕГЭ математика").fetchSemanticsNodes().isNotEmpty() }
        for (card in listOf("Формулы", "Справочник", "Видеоразбор", "Подготовка", "Игры", "Экзамен", "Правила")) {
            // Scrolling first brings lower cards into view so the click can reach them.
            rule.onNodeWithText(card).performScrollTo().performClick()
            rule.waitUntil(5000) { !onMain() }
            // Back is dispatched on the UI thread.
            rule.runOnUiThread { rule.activity.onBackPressedDispatcher.onBackPressed() }
            rule.waitUntil(5000) { onMain() }
        }
    }
}
