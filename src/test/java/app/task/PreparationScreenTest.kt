package app.task

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.compose.ui.test.junit4.createAndroidComposeRule
import androidx.compose.ui.test.onAllNodesWithText
import androidx.compose.ui.test.onNodeWithContentDescription
import androidx.compose.ui.test.onNodeWithText
import androidx.compose.ui.test.performClick
import androidx.compose.ui.test.performScrollTo
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkManager
import com.example.mathup.MainActivity
import com.example.mathup.data.local.db.MathUpDatabase
import com.example.mathup.data.local.entities.StepEntity
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import com.google.firebase.auth.FirebaseAuth
import kotlinx.coroutines.runBlocking
import org.junit.Rule
import org.junit.Test
import org.junit.rules.ExternalResource
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import progress.SessionAnswer

/** Block 1's three tasks, the first one already completed, opened from the home card "Подготовка". */
@RunWith(RobolectricTestRunner::class)
class PreparationScreenTest {
    private val context = ApplicationProvider.getApplicationContext<android.content.Context>()
    private val stats get() = StatsDatabase.getDatabase(context).statsDao()

    @get:Rule(order = 0) val host = app.HostActivityRule()
    @get:Rule(order = 1) val seed = object : ExternalResource() {
        override fun before() = runBlocking {
            if (!WorkManager.isInitialized()) WorkManager.initialize(context, Configuration.Builder().build())
            FirebaseAuth.getInstance().createUserWithEmailAndPassword("tasks@test.ru", "secret1")
            val db = MathUpDatabase.getDatabase(context)
            db.openHelper.writableDatabase.execSQL("INSERT INTO QuestionBlockEntity VALUES (1, 'Блок', NULL, NULL)")
            db.getMathUpDao().insertTasks((1..3).map { TaskEntity(100 + it, "Условие $it", null, "${it + 4}", null, null, 1) })
            db.getMathUpDao().insertSteps(listOf(StepEntity(1, null, "Шаг решения", null, 102)))
            stats.insertAnswer(SessionAnswer(0L, 101L, true, 1L))
        }
    }
    @get:Rule(order = 2) val rule = createAndroidComposeRule<MainActivity>()

    private fun completed() = runBlocking { stats.getCompletedAnswers().map { it.taskId }.toSet() }

    /** What the task text's WebViews (ScreenLambda kind 12) were given to load. */
    private fun taskTexts(): List<String> {
        fun webViews(view: View): List<WebView> = when (view) {
            is WebView -> listOf(view)
            is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
            else -> emptyList()
        }
        var texts = emptyList<String>()
        rule.runOnUiThread { texts = webViews(rule.activity.window.decorView).mapNotNull { shadowOf(it).lastLoadDataWithBaseURL?.data } }
        return texts
    }

    private fun openTasks() {
        rule.waitUntil(5000) { rule.onAllNodesWithText("Подготовка").fetchSemanticsNodes().isNotEmpty() }
        rule.onNodeWithText("Подготовка").performScrollTo().performClick()
        rule.onNodeWithText("Задание 1").performScrollTo().performClick()
        rule.waitUntil(5000) { taskTexts().any { "Условие 2" in it } }
    }

    private fun answer(vararg keys: String) {
        keys.forEach { rule.onNodeWithText(it).performScrollTo().performClick() }
        rule.onNodeWithText("ОТВЕТИТЬ").performScrollTo().performClick()
    }

    @Test fun rightAnswerCompletesTheFirstUncompletedTaskAndResetClearsIt() {
        openTasks()
        answer("6")
        rule.onNodeWithText("✅ Правильно!").assertExists()
        rule.waitUntil(5000) { 102L in completed() }
        rule.onNodeWithText("Шаг решения").assertExists()
        rule.onNodeWithText("Сбросить прогресс").performScrollTo().performClick()
        rule.waitUntil(5000) { 102L !in completed() }
    }

    @Test fun wrongAnswerShowsFailureAndRetryClearsTheInput() {
        openTasks()
        answer("1", "2")
        rule.onNodeWithText("❌ Неправильно").assertExists()
        rule.onNodeWithText("Попробовать ещё раз").performScrollTo().performClick()
        rule.onNodeWithText("Ответ: ").assertExists()
    }

    @Test fun sideMenuPicksATask() {
        openTasks()
        rule.onNodeWithContentDescription("Меню").performClick()
        rule.onNodeWithText("Задание 3").performClick()
        rule.waitUntil(5000) { taskTexts().any { "Условие 3" in it } }
    }
}
