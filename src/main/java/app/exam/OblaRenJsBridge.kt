package app.exam

import android.util.Log
import android.webkit.JavascriptInterface
import androidx.compose.runtime.MutableState

/**
 * JS-мост для получения результата проверки от WebView.
 *
 * @param task задача для проверки
 * @param answered флаг: уже получен ответ
 * @param onResult callback с результатом (taskId, isCorrect)
 */
class OblaRenJsBridge(
    val task: AnswerCheckItem,
    val answered: MutableState<Boolean>,
    val onResult: (Int?, Boolean) -> Unit
) {
    /**
     * WebView calls this from page JavaScript, on a thread other than the main one.
     */
    @JavascriptInterface
    fun postMessage(msg: String) {
        Log.d("OblaRenWebView", "taskId=${task.taskId}, result=$msg")
        // Принимается только первый ответ "true" или "false"
        if (!answered.value && (msg == "true" || msg == "false")) {
            // Set before the callback so any later message is ignored.
            answered.value = true
            // A null taskId is passed through unchanged.
            onResult(task.taskId, msg == "true")
        }
    }
}
