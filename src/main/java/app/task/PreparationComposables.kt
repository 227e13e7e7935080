/*
 * Builds the task practice screen for one block. PreparationScreen gets a TaskViewModel through a
 * factory, loads the block's tasks when blockId changes, and keeps answer, feedback, text style
 * and draft state, which it hands to taskContent as values and callbacks. taskContent draws the
 * current task: the heading, the style picker, the description in a WebView, the answer block, the
 * checker after submission, the revealed steps and the action links. A feedback banner, the draft
 * panel and the side menu sit in the same Box, with the menu drawn last over the rest.
 */
package app.task

import app.db.queries.ScreenLambda
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import android.webkit.WebView
import androidx.lifecycle.viewmodel.compose.viewModel
import app.db.TaskStepDao
import app.oblaren.AnswerCardContent
import app.oblaren.DraftCanvas
import app.oblaren.DraftPanel
import app.oblaren.MathAnswerChecker
import app.oblaren.PanelActions
import app.oblaren.PreparationStateHolder
import app.oblaren.DraftState
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import kotlinx.coroutines.launch

/** The task screen of route tasks/{blockId}/{profile} and its parts. */
object PreparationComposables {
    /**
     * Font size per style: Small 14 sp, Medium 18 sp, Large 22 sp.
     */
    private fun TextStyleSet.size() = when (this) { TextStyleSet.Small -> 14.sp; TextStyleSet.Medium -> 18.sp; TextStyleSet.Large -> 22.sp }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun PreparationScreen(blockId: Int, profile: String, onBack: () -> Any, taskStepDao: TaskStepDao) {
        val context = LocalContext.current
        // The factory is used only when the store has no TaskViewModel yet; later compositions get
        // the existing instance.
        val viewModel = viewModel<TaskViewModel>(factory = TaskViewModelFactory(taskStepDao, StatsDatabase.getDatabase(context).statsDao()))
        // These states are remembered per composition of this screen, so they start over when the
        // screen leaves composition.
        val userAnswer = remember { PreparationStateHolder() }
        val answerColor = remember { mutableStateOf<Boolean?>(null) }
        val triggerPendulum = remember { mutableStateOf(false) }
        val isSubmitted = remember { mutableStateOf(false) }
        val textStyle = remember { mutableStateOf(TextStyleSet.Medium) }
        val draft = remember { DraftState() }
        val scope = rememberCoroutineScope()
        // Runs again when blockId changes, cancelling a load that is still in progress.
        LaunchedEffect(blockId) { viewModel.loadTasksByBlock(blockId) }
        // A new task starts with no answer and no feedback.
        LaunchedEffect(viewModel.currentTask.value) {
            // isSubmitted is not cleared here; only the answer, the colour and the banner flag
            // are.
            userAnswer.clear()
            answerColor.value = null
            triggerPendulum.value = false
        }
        // The menu icon's click goes to ActionInvoker with 0; the side menu's close link uses the
        // same class with 1.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text(profile) },
                navigationIcon = { IconButton(onClick = { onBack() }) { ComposableSingletonsPreparation.backIconLambda.invoke(currentComposer, 0) } },
                actions = { IconButton(onClick = ActionInvoker(viewModel, 0) as () -> Unit) { MenuIconLambda.INSTANCE.invoke(currentComposer, 0) } },
            )
        }) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                // textStyle goes in as both the text style and the answer style, so headings and
                // steps share one size. The retry callback clears the same three states as the
                // effect above, and onReset launches resetProgress only when a current task id
                // exists.
                taskContent(
                    viewModel, userAnswer, viewModel.stepIndex.intValue, isSubmitted.value,
                    { isSubmitted.value = true },
                    { userAnswer.clear(); answerColor.value = null; triggerPendulum.value = false },
                    textStyle.value, textStyle.value, { textStyle.value = it },
                    answerColor.value == false,
                    ToggleStateHandler(userAnswer, viewModel, answerColor, triggerPendulum, isSubmitted, 0) as (Boolean) -> Unit,
                    { viewModel.currentTaskId()?.let { scope.launch { viewModel.resetProgress(it) } } },
                    { PanelActions(draft, if (it) 1 else 0).invoke() },
                )
                // The banner sits at the top of the Box, over the content; answerColor == true
                // picks the text, so null is passed as false.
                if (triggerPendulum.value) {
                    Box(Modifier.align(Alignment.TopCenter).background(Color.White)) {
                        AnswerFeedbackText(answerColor.value == true).invoke(currentComposer, 0)
                    }
                }
                // Composed after the content, so the draft panel is drawn above it.
                DraftCanvas.Panel(draft)
                // The menu comes last in the Box and fills it on a white background, covering the
                // screen until it is closed.
                if (viewModel.menuOpen.value) {
                    selectionList(
                        "Задания", viewModel.tasks.value, viewModel.completed.value, viewModel.selectedTaskId.value,
                        // The side-menu pick of ScreenLambda kind 13.
                        remember(viewModel) { ScreenLambda(13, viewModel, viewModel.menuOpen) as (Long) -> Unit },
                        ActionInvoker(viewModel, 1) as () -> Unit, profile,
                    )
                }
            }
        }
    }

    /** The selected task: its text, the answer card, the check, the solved steps and the actions. */
    @JvmStatic
    @Composable
    fun taskContent(
        viewModel: TaskViewModel, userAnswer: PreparationStateHolder, stepIndex: Int, isSubmitted: Boolean,
        onAnswer: () -> Unit, onRetry: () -> Unit, textStyle: TextStyleSet, answerStyle: TextStyleSet,
        onStyleChange: (TextStyleSet) -> Unit, showRetry: Boolean, onCheck: (Boolean) -> Unit,
        onReset: () -> Unit, onDraftToggle: (Boolean) -> Unit,
    ) {
        // Nothing is drawn until a current task exists.
        val task = viewModel.currentTask.value ?: return
        // indexOf uses equals; a task that is not in the list gives -1, so the heading would read
        // Задание 0.
        val index = viewModel.tasks.value.indexOf(task)
        Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                Text("Задание ${index + 1}", fontSize = textStyle.size())
                statusIndicator(task.taskID.toLong() in viewModel.completed.value, Modifier.padding(start = 8.dp))
            }
            StyleSelector(textStyle, onStyleChange, Modifier)
            // AndroidView's factory runs only once per node, so keying on taskID builds a fresh
            // WebView with the new description when the task changes.
            key(task.taskID) {
                AndroidView(factory = { ScreenLambda(12, it, task.description ?: "").invoke(null) as WebView }, modifier = Modifier.fillMaxWidth())
            }
            PreparationBlock(userAnswer.getText(), userAnswer, onAnswer, Modifier)
            // The checker is composed only after submission, and it gets an empty expected answer
            // when task.answer is null.
            if (isSubmitted) MathAnswerChecker(userAnswer.getText(), task.answer ?: "", Modifier, onCheck)
            if (showRetry) Button(onClick = onRetry, colors = ButtonDefaults.buttonColors(containerColor = Color(0xFFF44336)), content = RetryButtonLambda)
            // take shows only the first stepIndex steps: with 5 steps and stepIndex 2, steps 1 and
            // 2 appear; a larger index shows all of them.
            viewModel.stepList().take(stepIndex).forEach { Text(it.stepDescription ?: "", fontSize = answerStyle.size()) }
            ActionBar(onReset, { onDraftToggle(true) }, { onDraftToggle(false) })
        }
    }

    /** The typed answer, the keypad and the answer button. */
    @JvmStatic
    @Composable
    fun PreparationBlock(text: String, userAnswer: PreparationStateHolder, onAnswer: () -> Unit, modifier: Modifier) {
        Column(modifier) {
            DraftPanel(userAnswer) { }
            AnswerCardContent.Keyboard(userAnswer)
            // The answer button stays disabled while the typed text is blank, for example when it
            // holds only spaces.
            Button(onClick = onAnswer, enabled = text.isNotBlank(), colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F2E59)), content = AnswerButtonLambda)
        }
    }

    @JvmStatic
    @Composable
    fun statusIndicator(completed: Boolean, modifier: Modifier) {
        // Nothing is drawn for an unfinished task.
        if (completed) Text("✔ Решено", modifier, color = Color(0xFF4CAF50))
    }

    /** The side menu: every task of the block, the completed ones marked. */
    @JvmStatic
    @Composable
    fun selectionList(title: String, tasks: List<TaskEntity>, completed: Set<Long>, selectedId: Long?, onSelect: (Long) -> Unit, onClose: () -> Unit, label: String) {
        Column(Modifier.fillMaxSize().background(Color.White).padding(16.dp)) {
            Row(verticalAlignment = Alignment.CenterVertically) {
                // weight(1f) takes the free width, which pushes the close link to the end of the
                // row.
                Text("$title · $label", Modifier.weight(1f))
                TextLink("Закрыть", onClose, Modifier)
            }
            tasks.forEachIndexed { index, task ->
                val mark = if (task.taskID.toLong() in completed) " ✔" else ""
                val current = if (task.taskID.toLong() == selectedId) "▶ " else ""
                // Rows are numbered from 1 in list order; a selected, completed third task reads ▶
                // Задание 3 ✔, and a tap passes its id to onSelect.
                Text("${current}Задание ${index + 1}$mark", Modifier.fillMaxWidth().clickable { onSelect(task.taskID.toLong()) }.padding(12.dp))
            }
        }
    }

    /** Reset progress, open and close the draft. */
    @JvmStatic
    @Composable
    fun ActionBar(onReset: () -> Unit, onOpenDraft: () -> Unit, onCloseDraft: () -> Unit) {
        Row {
            TextLink("Сбросить прогресс", onReset, Modifier)
            TextLink("Черновик", onOpenDraft, Modifier)
        }
    }

    /** A row of the side menu. */
    @JvmStatic
    @Composable
    fun MenuItem(index: Int, title: String, onClick: () -> Unit, taskStepDao: TaskStepDao) {
        // Numbered from 1, so index 0 shows as 1.
        Text("${index + 1}. $title", Modifier.fillMaxWidth().clickable(onClick = onClick).padding(12.dp))
    }

    @JvmStatic
    @Composable
    fun StyleSelector(style: TextStyleSet, onSelect: (TextStyleSet) -> Unit, modifier: Modifier) {
        Row(modifier) {
            // The current style is shown in brackets, e.g. Small [Medium] Large.
            TextStyleSet.entries.forEach { TextLink(if (it == style) "[${it.name}]" else it.name, { onSelect(it) }, Modifier) }
        }
    }

    @JvmStatic
    @Composable
    fun TextLink(text: String, onClick: () -> Unit, modifier: Modifier) {
        TextButton(onClick = onClick, modifier = modifier) { Text(text) }
    }
}
