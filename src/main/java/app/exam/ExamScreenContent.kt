/*
 * Runs the exam screen as one composable whose remembered states choose among three views: the
 * current task with its answer button, the answer checks, and the result summary. ExamViewModel
 * owns the tasks and the session. LaunchedEffect blocks keyed on these states start the work: the
 * unfinished-session check per profile, task selection, the countdown while no check runs, and
 * storing results as the check index moves. Submitting fills checks, and each AnswerCheckTile
 * compares one answer in a hidden WebView, appends its result and advances the index until done
 * shows the summary.
 */
package app.exam

import android.annotation.SuppressLint
import android.webkit.WebView
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.ButtonDefaults
import androidx.compose.material3.Card
import androidx.compose.material3.ExperimentalMaterial3Api
import androidx.compose.material3.IconButton
import androidx.compose.material3.Scaffold
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.material3.TopAppBar
import androidx.compose.runtime.Composable
import androidx.compose.runtime.Composer
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.currentComposer
import androidx.compose.runtime.key
import androidx.compose.runtime.mutableIntStateOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.unit.dp
import androidx.compose.ui.unit.sp
import androidx.compose.ui.viewinterop.AndroidView
import androidx.compose.ui.window.Dialog
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.database.LazyFactory
import app.db.TaskStepDao
import app.db.queries.ScreenLambda
import app.navigation.showComposable
import app.oblaren.PreparationStateHolder
import com.example.mathup.data.local.entities.TaskEntity
import com.example.mathup.data.stats.StatsDatabase
import exam.ExamItem
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * The exam of route exam/{profile}: the continue-or-new dialog, the countdown, the selected task with
 * the keypad, the side menu of tasks, "ЗАВЕРШИТЬ" with the answer checks, and the result summary.
 */
@Suppress("UNCHECKED_CAST")
object ExamScreenContent {
    /**
     * Entry point for a caller that holds a Composer and flags; showComposable runs ExamScreen
     * with them.
     */
    fun show(profile: String, taskStepDao: TaskStepDao, prepHolder: PreparationStateHolder, composer: Composer, changed: Int) =
        showComposable(composer, changed) { ExamScreen(profile, taskStepDao, prepHolder) }

    /**
     * Plain setter for a boolean state; setLoading below does the same.
     */
    @JvmStatic
    fun setFlag(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @JvmStatic
    fun setLoading(state: MutableState<Boolean>, value: Boolean) { state.value = value }

    @OptIn(ExperimentalMaterial3Api::class)
    @JvmStatic
    @Composable
    fun ExamScreen(profile: String, taskStepDao: TaskStepDao, holder: PreparationStateHolder) {
        val context = LocalContext.current
        // viewModel returns the same ExamViewModel across recompositions, so the factory and its
        // DAOs matter only the first time.
        val vm = viewModel<ExamViewModel>(factory = ExamViewModelFactory(taskStepDao, StatsDatabase.getDatabase(context).statsDao()))
        val tasks = vm.stateFlow.collectAsState()
        val selectedProfile = remember { mutableStateOf(profile) }
        val profileDialog = remember { mutableStateOf(false) }
        val entryChecked = remember { mutableStateOf(false) }
        val sessionId = remember { mutableStateOf<Long?>(null) }
        val showContinue = remember { mutableStateOf(false) }
        // The timer's start in seconds; the new-exam button resets it to the same value.
        val timeLeft = remember { mutableIntStateOf(14100) }
        val menuOpen = remember { mutableStateOf(false) }
        // Stays null until a set of answered ids arrives; the side menu treats null as empty.
        val answered = remember { mutableStateOf<Set<Any?>?>(null) }
        val emptyError = remember { mutableStateOf(false) }
        val submitted = remember { mutableStateOf(false) }
        // The answer checks: loadCheckedData fills checks, each AnswerCheckTile adds its result and
        // moves index on; ResultsSubmitCoroutine stores them once index reaches the end.
        val loading = remember { mutableStateOf(false) }
        val checks = remember { mutableStateOf<List<*>?>(null) }
        val results = remember { mutableStateOf<Any?>(null) }
        val index = remember { mutableIntStateOf(0) }
        val checking = remember { mutableStateOf(false) }
        val pending = remember { mutableStateOf(false) }
        val done = remember { mutableStateOf(false) }
        val scope = rememberCoroutineScope()
        val backOwner = LocalOnBackPressedDispatcherOwner.current

        // Clearing entryChecked first is what lets checkUnfinishedSession run again for a newly
        // chosen profile, since it returns at once while the flag is true.
        LaunchedEffect(selectedProfile.value) {
            entryChecked.value = false
            checkUnfinishedSession(vm, selectedProfile.value, entryChecked, vm.statsDao, sessionId, showContinue)
        }
        // The session offered to continue is the current one, so "Нет" ends it.
        LaunchedEffect(sessionId.value) { sessionId.value?.let { vm.currentSessionId = it } }
        // Restarts whenever the task list changes. The next effect restarts on that and on a
        // change of the selected task id, and it receives the answered state.
        LaunchedEffect(tasks.value, block = AutoSelectTaskCoroutine(vm, tasks, null) as suspend CoroutineScope.() -> Unit)
        LaunchedEffect(tasks.value, vm.selectedTaskId, block = LoadSetCoroutine(vm, answered, tasks))
        // A change of checking cancels the running effect, so the countdown runs only while no
        // check is in progress. When checking turns false the effect restarts, and timeLeft keeps
        // its value.
        LaunchedEffect(checking.value) { if (!checking.value) countdownCoroutine(timeLeft) }
        // Keyed on index and pending, so each result a tile adds runs it again.
        LaunchedEffect(index.intValue, pending.value, block = ResultsSubmitCoroutine(vm, index, checks as MutableState<List<Any?>>, results as MutableState<List<Any?>>, pending, done))
        // The checked session is over: it is no longer offered to continue.
        LaunchedEffect(done.value) { if (done.value) vm.currentSessionId?.let { vm.statsDao.updateAttemptStatus(it) } }

        // The title opens the profile dialog and the menu icon opens the task list. The timer
        // splits timeLeft into h:mm:ss, so 14100 gives 3, 235 % 60 = 55 and 0, shown as 3:55:00.
        // The submit button is hidden while checks run.
        Scaffold(topBar = {
            TopAppBar(
                title = { Text("Экзамен · ${selectedProfile.value}", Modifier.clickable { profileDialog.value = true }) },
                navigationIcon = { IconButton(onClick = { menuOpen.value = true }) { ExamComposables.menuIconLambda.invoke(currentComposer, 0) } },
                actions = {
                    val t = timeLeft.intValue
                    Text("%d:%02d:%02d".format(t / 3600, t / 60 % 60, t % 60), Modifier.padding(8.dp))
                    if (!checking.value) ExamSubmitButton(vm, index, loading, pending, checks, results, checking, scope).invoke(currentComposer, 0)
                },
            )
        }) { padding ->
            Box(Modifier.padding(padding).fillMaxSize()) {
                // The branch order matters: the summary wins once done is set, the check view
                // shows while checking with a loaded list, and otherwise the current task shows.
                Column(Modifier.fillMaxSize().verticalScroll(rememberScrollState()).padding(16.dp)) {
                    val items = checks.value as List<AnswerCheckItem>?
                    if (done.value && items != null) {
                        // Checks and results pair up by position, because results are appended in
                        // check order; zip stops at the shorter list. For example, three checks
                        // with results true, false, true give a score of 2.
                        val pairs = ArrayList(items.zip((results.value as List<Pair<Int, Boolean>>).map { it.second }))
                        ExamGrid(pairs, pairs.count { it.second }, { backOwner?.onBackPressedDispatcher?.onBackPressed() }) {
                            // Starting a new exam clears the check flags, resets the timer and
                            // loads tasks for the chosen profile in viewModelScope.
                            checking.value = false; done.value = false; timeLeft.intValue = 14100
                            vm.viewModelScope.launch { vm.loadTasksCoroutine(selectedProfile.value) }
                        }
                    } else if (checking.value && items != null) {
                        // Shows the progress, such as 2 of 5. getOrNull gives null once index
                        // reaches the size, so no tile is drawn after the last one.
                        ExamText("Проверка ответов: ${index.intValue} из ${items.size}")
                        // key gives each task its own composition, so the tile's remembered flag
                        // and its WebView are created fresh for each answer.
                        items.getOrNull(index.intValue)?.let { item -> key(item.taskId) {
                            AnswerCheckTile(item) { id, ok ->
                                results.value = (results.value as List<Pair<Int, Boolean>>) + (id!! to ok)
                                index.intValue++
                            }
                        } }
                    } else {
                        // The task is found by comparing its id as a Long with selectedTaskId;
                        // nothing matches when no task is selected.
                        val task = tasks.value.firstOrNull { it.taskID.toLong() == vm.selectedTaskId }
                        if (task != null) {
                            ExamText("Задание ${tasks.value.indexOf(task) + 1} из ${tasks.value.size}")
                            TaskCard(task)
                            CardContentLambda(holder, 0).invoke(this)
                            if (emptyError.value) Text("Введите ответ", color = Color.Red)
                            Button(
                                onClick = AnswerSubmitAction(vm, holder, scope, holder.textState, emptyError, submitted, answered, 0),
                                colors = ButtonDefaults.buttonColors(containerColor = Color(0xFF1F2E59)),
                                content = { ExamComposables.settingsLambda(this, currentComposer, 0) },
                            )
                        } else if (tasks.value.isNotEmpty()) {
                            // Reached when no task is selected but the list is not empty; an empty
                            // list shows nothing.
                            ExamText("Все задания решены: нажмите «ЗАВЕРШИТЬ»")
                        }
                    }
                }
                // Drawn after the Column inside the Box, so the menu covers the task view.
                if (menuOpen.value) {
                    TaskSelectionList(tasks.value, answered.value ?: emptySet<Any?>(), vm.selectedTaskId, ScreenLambda(11, vm, menuOpen) as (Long) -> Unit, { menuOpen.value = false }, "Задания")
                }
            }
        }
        // The empty dismiss handler keeps this dialog open on back or an outside tap; it stays
        // until showContinue turns false.
        if (showContinue.value) {
            Dialog(onDismissRequest = {}) { Card { Column { ConfirmContinueCard(showContinue, vm, sessionId, selectedProfile.value) } } }
        }
        if (profileDialog.value) {
            Dialog(onDismissRequest = { profileDialog.value = false }) {
                Card {
                    Column(Modifier.padding(16.dp)) {
                        // Two fixed profiles. Picking one runs ExamActionLambda with the context
                        // and both states, and the trailing empty lambda adds nothing after it.
                        listOf(ExamItem("База"), ExamItem("Профиль")).forEach {
                            ExamItemCard(it, { item -> ExamActionLambda(item.profile, context, selectedProfile, profileDialog).invoke() }, Modifier.Companion) {}
                        }
                    }
                }
            }
        }
    }

    /** The summary: correct of total, the table of answers (LazyFactory kind 7's page), exit and a new exam. */
    @JvmStatic
    @Composable
    fun ExamGrid(results: ArrayList<Pair<AnswerCheckItem, Boolean>>, correct: Int, onExit: () -> Unit, onNew: () -> Unit) {
        // The answer table comes from LazyFactory kind 7 as a String, and the total is the number
        // of pairs.
        ResultSummaryContent(correct, results.size, false, LazyFactory(results, 7).invoke() as String, onExit, onNew).invoke()
    }

    /** One profile to choose; onClick runs after the choice. */
    @JvmStatic
    @Composable
    fun ExamItemCard(item: ExamItem, onSelect: (ExamItem) -> Unit, modifier: Modifier, onClick: () -> Unit) {
        // onSelect runs before onClick on the same tap.
        Card(modifier.fillMaxWidth().padding(4.dp).clickable { onSelect(item); onClick() }) {
            ExamText(item.profile)
        }
    }

    @JvmStatic
    @Composable
    fun ExamText(text: String) {
        Text(text, Modifier.padding(8.dp), fontSize = 18.sp)
    }

    @JvmStatic
    @Composable
    fun TaskCard(task: TaskEntity) {
        Card(Modifier.fillMaxWidth().padding(vertical = 8.dp)) {
            // A task with no description shows an empty card.
            ExamText(task.description ?: "")
        }
    }

    /** The side menu: every task of the exam, the answered ones marked. */
    @JvmStatic
    @Composable
    fun TaskSelectionList(items: List<TaskEntity>, selection: Set<Any?>, currentId: Long?, onSelect: (Long) -> Unit, onAction: () -> Unit, title: String) {
        Column(Modifier.fillMaxSize().background(Color.White).verticalScroll(rememberScrollState()).padding(16.dp)) {
            TextButton(onClick = onAction) { Text("$title · Закрыть") }
            items.forEachIndexed { index, task ->
                val mark = if (task.taskID.toLong() in selection) " ✔" else ""
                val current = if (task.taskID.toLong() == currentId) "▶ " else ""
                Text("${current}Задание ${index + 1}$mark", Modifier.fillMaxWidth().clickable { onSelect(task.taskID.toLong()) }.padding(12.dp))
            }
        }
    }

    /**
     * Compares the user's answer with the correct one in a WebView: the page's processComparison
     * (run by ComparisonWebViewClient once loaded) answers through OblaRenJsBridge.
     */
    @SuppressLint("SetJavaScriptEnabled")
    @JvmStatic
    @Composable
    fun AnswerCheckTile(item: AnswerCheckItem, onResult: (Int?, Boolean) -> Unit) {
        // Keyed on item, so the flag starts false for each new item; it goes to the bridge
        // together with onResult.
        val answered = remember(item) { mutableStateOf(false) }
        ExamText("Задание ${item.taskId}: ${item.userAnswer} — ${item.correctAnswer}")
        // The WebView is 1dp high because it only runs the comparison script.
        AndroidView(factory = { context ->
            WebView(context).apply {
                // The comparison page runs only with JavaScript enabled.
                settings.javaScriptEnabled = true
                webViewClient = ComparisonWebViewClient(this)
                // This name must match the OblaRenBridge object that the page's script calls.
                addJavascriptInterface(OblaRenJsBridge(item, answered, onResult), "OblaRenBridge")
                // Loaded with no base URL; math.js comes from the script tag's absolute source.
                loadDataWithBaseURL(null, comparisonPage(item), "text/html", "UTF-8", null)
            }
        }, modifier = Modifier.fillMaxWidth().height(1.dp))
    }

    /** math.js decides whether both answers are equal; a parse failure compares the texts. */
    private fun comparisonPage(item: AnswerCheckItem): String {
        fun js(s: String) = "\"" + s.replace("\\", "\\\\").replace("\"", "\\\"").replace("\n", " ").replace("<", "\\u003c") + "\""
        // Commas become dots before escaping, so 0,5 and 1/2 both evaluate to 0.5 and compare
        // equal. If either side fails to evaluate, the trimmed texts are compared instead.
        return """<html><head><script src="https://cdnjs.cloudflare.com/ajax/libs/mathjs/9.4.4/math.min.js"></script>
            <script>
            function processComparison() {
                var user = ${js(item.userAnswer.replace(',', '.'))}, correct = ${js(item.correctAnswer.replace(',', '.'))};
                var same;
                try { same = math.equal(math.evaluate(user), math.evaluate(correct)); } catch (e) { same = user.trim() === correct.trim(); }
                OblaRenBridge.postMessage(same ? "true" : "false");
            }
            </script></head><body></body></html>"""
    }
}

