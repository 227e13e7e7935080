package app.db.queries

import app.db.TaskStepDao
import app.oblaren.EmptyWebViewClient
import app.oblaren.HtmlEncoder
import app.oblaren.ScrollHeightWebClient
import app.navigation.ComposableDestination
import app.navigation.DestinationSingletons
import app.navigation.StatsDestination
import app.navigation.TasksDestination
import app.exam.ExamViewModel
import app.splash.RouteLambda
import app.task.SideMenuState
import video.VideoItemContent
import app.db.StatsDao
import progress.ExamSessionEntity
import progress.FormulaResult
import progress.SessionAnswer
import progress.SessionStep
import rows.RowKeyFunction
import E2.j_2
import androidx.sqlite.SQLiteConnection
import helpers.ComposeHelpers
import g0.A_2
import g0.E
import g0.F_2
import g0.g_2
import g0.h_2
import g0.i_2
import g0.v_2
import g0.x
import g0.y_2
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.internal.composableLambdaInstance
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.graphics.toArgb
import android.content.Context
import android.util.Log
import android.view.ViewGroup
import android.webkit.WebView
import androidx.lifecycle.LifecycleOwner

/**
 * Single callable that dispatches on kind; what owner, payload and p1 must be depends on kind, and
 * a mismatch fails with a ClassCastException inside invoke.
 */
class ScreenLambda(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Always builds kind 14, where payload is the row list and owner is handed to every row's
     * content.
     */
    constructor(
        payload: List<*>,
        owner: A_2
    ) : this(14, owner, payload)

    /**
     * Kinds 4, 9, 12, 16 and the fallback return a value; every other kind returns Unit.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            0 -> {
                (owner as CharacterDao).insertAdapter.insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            // Kinds 1 and 2 run the same insert, so either kind can be used for it.
            1 -> {
                ((owner as TaskStepDao).insertAdapter as MultiEntityInsertAdapter).insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            2 -> {
                ((owner as TaskStepDao).insertAdapter as MultiEntityInsertAdapter).insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            3 -> {
                (owner as StatsDao).batchInsertAdapter.insert(p1 as SQLiteConnection, payload as ArrayList<*>)
                return Unit
            }
            4 -> {
                // Only this insert returns the adapter's id result; the other inserts discard it.
                return (owner as StatsDao).examSessionInsertAdapter.insertAndReturnId(p1 as SQLiteConnection, payload as ExamSessionEntity)
            }
            5 -> {
                (owner as StatsDao).formulaResultInsertAdapter.insert(p1 as SQLiteConnection, payload as FormulaResult)
                return Unit
            }
            6 -> {
                (owner as StatsDao).sessionStepInsertAdapter.insert(p1 as SQLiteConnection, payload as SessionStep)
                return Unit
            }
            7 -> {
                (owner as StatsDao).sessionAnswerInsertAdapter.insert(p1 as SQLiteConnection, payload as SessionAnswer)
                return Unit
            }
            8 -> {
                val text = payload as MutableState<String>
                text.value = (p1 as String).replace("\\lceil", "\\lceil")
                (owner as (Any?) -> Any?).invoke(text.value)
                return Unit
            }
            9 -> {
                val webView = WebView(p1 as Context)
                webView.getSettings().javaScriptEnabled = true
                webView.getSettings().allowFileAccess = true
                webView.getSettings().domStorageEnabled = true
                // Zero as an ARGB int is fully transparent, so the host background shows through.
                webView.setBackgroundColor(0)
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                // The client is set before loading, so it receives this page's load events and can
                // report through the payload callback.
                webView.setWebViewClient(ScrollHeightWebClient(webView, payload as (Any?) -> Any?))
                // A null base URL loads the built HTML with no origin to resolve relative links
                // against.
                webView.loadDataWithBaseURL(null, HtmlEncoder.buildHtml(owner as String), "text/html", "UTF-8", null)
                return webView
            }
            10 -> {
                val builder = p1 as y_2
                val navController = owner as A_2
                // Each route's string must match the one used when navigating to it;
                // "{profile}"-style segments are filled from the route.
                ComposeHelpers.composable(builder, "splash", null, composableLambdaInstance(1664844329, true, ComposableDestination(navController, 4)), 126)
                ComposeHelpers.composable(builder, "auth", null, composableLambdaInstance(-381418862, true, ComposableDestination(navController, 8)), 126)
                ComposeHelpers.composable(builder, "main", null, composableLambdaInstance(-618036687, true, ComposableDestination(navController, 9)), 126)
                ComposeHelpers.composable(builder, "news", null, composableLambdaInstance(-854654512, true, ComposableDestination(navController, 10)), 126)
                ComposeHelpers.composable(builder, "settings", null, composableLambdaInstance(-1091272337, true, ComposableDestination(navController, 11)), 126)
                ComposeHelpers.composable(builder, "rules/{profile}", null, composableLambdaInstance(-1327890162, true, ComposableDestination(navController, 12)), 126)
                // Only the exam, preparation and tasks destinations get the DAO; the rest get just
                // the nav controller.
                val taskStepDao = payload as TaskStepDao
                ComposeHelpers.composable(builder, "exam/{profile}", null, composableLambdaInstance(-1564507987, true, ComposableDestination(taskStepDao, 13)), 126)
                ComposeHelpers.composable(builder, "preparation/{profile}", null, composableLambdaInstance(-1801125812, true, StatsDestination(navController, taskStepDao)), 126)

                // Each argument's type falls back to the default type when the builder holds none
                val tasksBlockIdBuilder = C.e_2(17).b as C.e_2
                // The tasks route's blockId uses F_2.a_4, while both detail routes' blockId use
                // F_2.b; profile and videoUrl use the default.
                tasksBlockIdBuilder.b = F_2.a_4
                val tasksBlockIdType = tasksBlockIdBuilder.b as F_2?
                val defaultType = F_2.d
                val tasksBlockId = g_2("blockId", h_2(tasksBlockIdType ?: defaultType))
                val tasksProfileBuilder = C.e_2(17).b as C.e_2
                tasksProfileBuilder.b = defaultType
                val tasksProfileType = tasksProfileBuilder.b as F_2?
                val tasksProfile = g_2("profile", h_2(tasksProfileType ?: defaultType))
                ComposeHelpers.composable(builder, "tasks/{blockId}/{profile}", listOf(tasksBlockId, tasksProfile), composableLambdaInstance(-2037743637, true, TasksDestination(0, navController, taskStepDao)), 124)

                // Shared by the formulasDetail and referenceDetail blockId arguments.
                val detailBlockIdType = F_2.b
                val formulasBlockIdBuilder = C.e_2(17).b as C.e_2
                formulasBlockIdBuilder.b = detailBlockIdType
                val formulasBlockIdType = formulasBlockIdBuilder.b as F_2?
                val formulasBlockId = g_2("blockId", h_2(formulasBlockIdType ?: defaultType))
                val formulasProfileBuilder = C.e_2(17).b as C.e_2
                formulasProfileBuilder.b = defaultType
                val formulasProfileType = formulasProfileBuilder.b as F_2?
                val formulasProfile = g_2("profile", h_2(formulasProfileType ?: defaultType))
                ComposeHelpers.composable(builder, "formulasDetail/{blockId}/{profile}", listOf(formulasBlockId, formulasProfile), composableLambdaInstance(2020605834, true, ComposableDestination(navController, 0)), 124)
                ComposeHelpers.composable(builder, "reference/{profile}", null, composableLambdaInstance(1938088594, true, ComposableDestination(navController, 1)), 126)

                val referenceBlockIdBuilder = C.e_2(17).b as C.e_2
                referenceBlockIdBuilder.b = detailBlockIdType
                val referenceBlockIdType = referenceBlockIdBuilder.b as F_2?
                val referenceBlockId = g_2("blockId", h_2(referenceBlockIdType ?: defaultType))
                val referenceProfileBuilder = C.e_2(17).b as C.e_2
                referenceProfileBuilder.b = defaultType
                val referenceProfileType = referenceProfileBuilder.b as F_2?
                val referenceProfile = g_2("profile", h_2(referenceProfileType ?: defaultType))
                ComposeHelpers.composable(builder, "referenceDetail/{blockId}/{profile}", listOf(referenceBlockId, referenceProfile), composableLambdaInstance(1701470769, true, ComposableDestination(navController, 2)), 124)
                ComposeHelpers.composable(builder, "formulas/{profile}", null, composableLambdaInstance(1464852944, true, ComposableDestination(navController, 3)), 126)
                ComposeHelpers.composable(builder, "video/{profile}", null, composableLambdaInstance(1228235119, true, ComposableDestination(navController, 5)), 126)

                val videoUrlBuilder = C.e_2(17).b as C.e_2
                videoUrlBuilder.b = defaultType
                val videoUrlType = videoUrlBuilder.b as F_2?
                ComposeHelpers.composable(builder, "videoPlayer/{videoUrl}", ComposeHelpers.argumentsOf(g_2("videoUrl", h_2(videoUrlType ?: defaultType))), composableLambdaInstance(991617294, true, ComposableDestination(navController, 6)), 124)
                ComposeHelpers.composable(builder, "games/{profile}", null, composableLambdaInstance(754999469, true, ComposableDestination(navController, 7)), 126)
                ComposeHelpers.composable(builder, "test", null, DestinationSingletons.testContent, 126)
                return Unit
            }
            11 -> {
                val questionIndex = p1 as Long
                (owner as ExamViewModel).setCurrentPosition(questionIndex)
                (payload as MutableState<Boolean>).value = false
                return Unit
            }
            12 -> {
                val webView = WebView(owner as Context)
                // -1 and -2 are MATCH_PARENT width and WRAP_CONTENT height, letting the page
                // decide its own height.
                webView.setLayoutParams(ViewGroup.LayoutParams(-1, -2))
                webView.getSettings().javaScriptEnabled = true
                webView.getSettings().loadWithOverviewMode = true
                webView.getSettings().useWideViewPort = true
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                webView.setBackgroundColor(Color.Transparent.toArgb())
                webView.setWebViewClient(EmptyWebViewClient(1))
                // MathJax is loaded from a CDN, so formulas render only with network access. The
                // payload string is inserted into the body without escaping, so it must already be
                // valid HTML. getRealHeight takes the larger of the box height and scrollHeight,
                // e.g. 120 and 180 give 180.
                webView.loadDataWithBaseURL(
                    null,
                    """
        <!DOCTYPE html>
        <html>
        <head>
            <meta charset="utf-8">
            <meta name="viewport" content="width=device-width, initial-scale=1.0">
            <script src="https://cdnjs.cloudflare.com/ajax/libs/mathjax/3.2.2/es5/tex-mml-chtml.js" async></script>
            <style>
                html, body {
                    margin: 0;
                    padding: 0;
                    background-color: transparent;
                    font-family: sans-serif;
                    font-size: 18px;
                    color: #000000;
                }
                #content {
                    display: block;
                    width: 100%;
                }
                svg {
                    width: 100%;
                    height: auto;
                    display: block;
                }
                img {
                    max-width: 100%;
                    height: auto;
                }
            </style>
        </head>
        <body>
            <div id="content">
                ${payload as String}
            </div>
            <script>
                window.getRealHeight = function() {
                    const content = document.getElementById('content');
                    const rect = content.getBoundingClientRect();
                    return Math.max(rect.height, content.scrollHeight);
                };
            </script>
        </body>
        </html>
    """.trimIndent(),
                    "text/html",
                    "utf-8",
                    null
                )
                return webView
            }
            13 -> {
                val taskId = p1 as Long
                Log.d("ContentValues", "SideMenu.onTaskSelected(): newId=" + taskId)
                val state = owner as SideMenuState
                state.selectedTaskId.value = taskId
                // toInt keeps only the low 32 bits, so ids outside the Int range reach selectTask
                // changed; selectedTaskId keeps the full Long.
                state.selectTask(taskId.toInt())
                (payload as MutableState<Boolean>).value = false
                return Unit
            }
            14 -> {
                val list = payload as List<*>
                val size = list.size
                // Rows get no explicit key (null) and a content type from RowKeyFunction; the item
                // count is the list size at this call.
                val contentType = RowKeyFunction(list, 1)
                (p1 as LazyListScope).items(size, null, contentType, composableLambdaInstance(-1091073711, true, VideoItemContent(list, owner as A_2)))
                return Unit
            }
            15 -> {
                val options = p1 as E
                val animations = options.a
                // Both animation fields are zeroed on every call, whether or not the branch below
                // runs.
                animations.e = 0
                animations.f = 0
                val it = owner as v_2
                if (it is x) {
                    v_2.e
                    // Nothing more to do when the current destination's parent is in the hierarchy
                    for (destination in i_2.b(it)) {
                        if (destination == (payload as A_2).b.g()?.c) {
                            return Unit
                        }
                    }
                    x.g
                    val destinations = j_2.d0(
                        (payload as A_2).b.h(),
                        RouteLambda(12)
                    ).iterator()
                    // An empty sequence throws, as Sequence.last() does.
                    if (!destinations.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    // Only the last element of the sequence is kept.
                    var destDestination = destinations.next()
                    while (destinations.hasNext()) {
                        destDestination = destinations.next()
                    }
                    // f is written twice with the same value; g is set after it.
                    options.d = (destDestination as v_2).b.a
                    options.f = false
                    options.f = false
                    options.g = true
                }
                return Unit
            }
            16 -> {
                val state = owner as State<*>
                val callback = payload as h0.i_2
                return h0.p_2(1, state, callback)
            }
            else -> {
                val lifecycleOwner = payload as LifecycleOwner
                val holder = (owner as A_2).b
                // Nothing changes when the same lifecycle owner is passed again, so the observer
                // is never added twice.
                if (lifecycleOwner != holder.n) {
                    val it = holder.n
                    val observer = holder.r
                    if (it != null) {
                        val previousLifecycle = it.lifecycle
                        // The observer is removed from the previous owner before it is added to
                        // the new one, so it is never attached to two lifecycles at once.
                        previousLifecycle?.removeObserver(observer)
                    }
                    holder.n = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                return h0.G_2()
            }
        }
    }
}
