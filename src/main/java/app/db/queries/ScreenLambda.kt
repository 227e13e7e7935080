/*
 * Runs one of many unrelated actions chosen by an integer kind: batch or single-row inserts on a
 * SQLite connection, building WebViews that render formula HTML, registering every navigation
 * route on a graph builder, updating task-selection state, emitting lazy-list rows, setting
 * navigation options, and moving an observer to a new lifecycle owner. The kind, owner and payload
 * are fixed when the object is built, and invoke's argument supplies the value that changes per
 * call. Each branch casts all three inputs to the types its kind expects. The same object
 * therefore works as a plain (Any?) -> Any? callback anywhere such a function is taken.
 * Side-effect branches return Unit, and the others return the view, id or object they produce.
 */
package app.db.queries

import app.db.TaskStepDao
import app.oblaren.EmptyWebViewClient
import app.oblaren.MathJaxPage
import app.oblaren.ScrollHeightWebClient
import app.navigation.ComposableDestination
import app.navigation.DestinationSingletons
import app.navigation.PreparationDestination
import app.navigation.NavItemContent
import app.exam.ExamViewModel
import app.splash.RouteLambda
import app.task.TaskViewModel
import video.VideoItemContent
import app.db.StatsDao
import progress.ExamSessionEntity
import progress.FormulaResult
import progress.SessionAnswer
import progress.SessionStep
import rows.RowContentTypeFunction
import androidx.sqlite.SQLiteConnection
import androidx.navigation.NavHostController
import androidx.navigation.NavOptionsBuilder
import androidx.navigation.NavType
import androidx.navigation.NavArgumentBuilder
import androidx.navigation.navArgument
import androidx.navigation.compose.composable
import androidx.compose.animation.AnimatedContentScope
import androidx.compose.runtime.Composable
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavDestination.Companion.hierarchy
import androidx.navigation.NavDestination
import androidx.navigation.NavGraph
import androidx.navigation.NavGraphBuilder
import androidx.compose.foundation.lazy.LazyItemScope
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

/** The content type that navigation-compose's composable takes for a route. */
private typealias RouteContent = @Composable AnimatedContentScope.(NavBackStackEntry) -> Unit

/**
 * Hands a ComposableLambda on as a composable function type. An `as` cast would check the arity
 * of the first FunctionN the lambda implements (2) and fail.
 */
@Suppress("UNCHECKED_CAST")
private fun <T> routeContent(lambda: Any): T = lambda as T

/**
 * A function object whose behaviour is picked by kind; owner and payload mean different things per
 * kind, so a caller must pair them with the kind whose branch casts them accordingly.
 */
class ScreenLambda(
    val kind: Int,
    val owner: Any?,
    val payload: Any?,
) : (Any?) -> Any? {

    /**
     * Fixes kind 14, putting the list in payload and the controller in owner, which is the order
     * that branch casts them.
     */
    constructor(
        payload: List<*>,
        owner: NavHostController
    ) : this(14, owner, payload)

    /**
     * Casts are unchecked against the kind, so a mismatched input throws ClassCastException at the
     * cast; generic arguments such as MutableState<String> are erased and only fail when a value
     * is read as the wrong type.
     */
    override fun invoke(p1: Any?): Any? {
        when (kind) {
            // Kinds 0 to 2 hand the whole payload list to a multi-row insert adapter on the
            // connection passed as p1; kinds 1 and 2 run the same call on the same adapter.
            0 -> {
                (owner as CharacterDao).insertAdapter.insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            1 -> {
                ((owner as TaskStepDao).__insertAdapterOfQuestionBlockEntity as MultiEntityInsertAdapter).insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            2 -> {
                ((owner as TaskStepDao).__insertAdapterOfQuestionBlockEntity as MultiEntityInsertAdapter).insert(p1 as SQLiteConnection, payload as List<*>)
                return Unit
            }
            // The payload must be an ArrayList at runtime; a list of another class fails this cast
            // even when it holds valid rows.
            3 -> {
                (owner as StatsDao).examTaskInsertAdapter.insert(p1 as SQLiteConnection, payload as ArrayList<*>)
                return Unit
            }
            4 -> {
                // Unlike the other insert kinds, this returns the value of insertAndReturnId, the
                // new row's id, instead of Unit.
                return (owner as StatsDao).examSessionInsertAdapter.insertAndReturnId(p1 as SQLiteConnection, payload as ExamSessionEntity)
            }
            // Kinds 5 to 7 each insert a single entity rather than a list.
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
                // The state is written before the owner callback runs, so the callback receives
                // exactly the value now held in the state.
                val text = payload as MutableState<String>
                text.value = (p1 as String).replace("\\lceil", "\\lceil")
                (owner as (Any?) -> Any?).invoke(text.value)
                return Unit
            }
            9 -> {
                // p1 must be a Context; owner is the source text fed to MathJaxPage.buildHtml and
                // payload is the callback given to ScrollHeightWebClient along with this view.
                val webView = WebView(p1 as Context)
                webView.getSettings().javaScriptEnabled = true
                webView.getSettings().allowFileAccess = true
                webView.getSettings().domStorageEnabled = true
                webView.setBackgroundColor(android.graphics.Color.TRANSPARENT)
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                webView.setWebViewClient(ScrollHeightWebClient(webView, payload as (Any?) -> Any?))
                // The page is loaded from a string with a null base URL and null history URL, so
                // nothing is fetched for the document itself.
                webView.loadDataWithBaseURL(null, MathJaxPage.buildHtml(owner as String), "text/html", "UTF-8", null)
                // The view is returned unattached; the caller decides where it is placed.
                return webView
            }
            10 -> {
                // p1 is the graph builder, owner the controller passed to most destinations, and
                // payload the task-step DAO needed by the exam, preparation and tasks routes.
                val builder = p1 as NavGraphBuilder
                val navController = owner as NavHostController
                // Each route's content is a composable lambda instance with its own fixed key and
                // tracking on, wrapping a ComposableDestination index; routeContent reshapes it to
                // the type composable expects.
                builder.composable("splash", content = routeContent<RouteContent>(composableLambdaInstance(1664844329, true, ComposableDestination(navController, 4))))
                builder.composable("auth", content = routeContent<RouteContent>(composableLambdaInstance(-381418862, true, ComposableDestination(navController, 8))))
                builder.composable("main", content = routeContent<RouteContent>(composableLambdaInstance(-618036687, true, ComposableDestination(navController, 9))))
                builder.composable("news", content = routeContent<RouteContent>(composableLambdaInstance(-854654512, true, ComposableDestination(navController, 10))))
                builder.composable("settings", content = routeContent<RouteContent>(composableLambdaInstance(-1091272337, true, ComposableDestination(navController, 11))))
                builder.composable("rules/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(-1327890162, true, ComposableDestination(navController, 12))))
                // This cast runs after six routes are already registered, so a payload that is not
                // a TaskStepDao throws with those routes left on the builder.
                val taskStepDao = payload as TaskStepDao
                builder.composable("exam/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(-1564507987, true, ComposableDestination(taskStepDao, 13))))
                builder.composable("preparation/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(-1801125812, true, PreparationDestination(navController, taskStepDao))))

                // Each argument's type falls back to the default type when the builder holds none
                val tasksBlockIdBuilder = NavArgumentBuilder()
                // The tasks route's blockId is an Int, while both detail routes' blockId are Longs;
                // profile and videoUrl use the default.
                tasksBlockIdBuilder.type = NavType.IntType
                // Reading the type back as a nullable NavType lets the ?: fall back to StringType;
                // since the type was set just above, the fallback is not taken here.
                val tasksBlockIdType = tasksBlockIdBuilder.type as NavType<*>?
                val defaultType = NavType.StringType
                // With IntType a path such as tasks/7/base yields blockId as the Int 7 and profile
                // as the String "base".
                val tasksBlockId = navArgument("blockId") { type = tasksBlockIdType ?: defaultType }
                val tasksProfileBuilder = NavArgumentBuilder()
                tasksProfileBuilder.type = defaultType
                val tasksProfileType = tasksProfileBuilder.type as NavType<*>?
                val tasksProfile = navArgument("profile") { type = tasksProfileType ?: defaultType }
                // This route's content is a plain lambda that builds a NavItemContent of variant 0
                // with the controller and DAO and calls Content with the back-stack entry.
                builder.composable("tasks/{blockId}/{profile}", listOf(tasksBlockId, tasksProfile), content = { entry -> with(NavItemContent(0, navController, taskStepDao)) { Content(entry) } })

                // One LongType value is shared by the blockId arguments of both detail routes.
                val detailBlockIdType = NavType.LongType
                val formulasBlockIdBuilder = NavArgumentBuilder()
                formulasBlockIdBuilder.type = detailBlockIdType
                val formulasBlockIdType = formulasBlockIdBuilder.type as NavType<*>?
                val formulasBlockId = navArgument("blockId") { type = formulasBlockIdType ?: defaultType }
                val formulasProfileBuilder = NavArgumentBuilder()
                formulasProfileBuilder.type = defaultType
                val formulasProfileType = formulasProfileBuilder.type as NavType<*>?
                val formulasProfile = navArgument("profile") { type = formulasProfileType ?: defaultType }
                // A path such as formulasDetail/42/base parses blockId as 42L, so the destination
                // must read it as a Long, not an Int.
                builder.composable("formulasDetail/{blockId}/{profile}", listOf(formulasBlockId, formulasProfile), content = routeContent<RouteContent>(composableLambdaInstance(2020605834, true, ComposableDestination(navController, 0))))
                builder.composable("reference/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(1938088594, true, ComposableDestination(navController, 1))))

                val referenceBlockIdBuilder = NavArgumentBuilder()
                referenceBlockIdBuilder.type = detailBlockIdType
                val referenceBlockIdType = referenceBlockIdBuilder.type as NavType<*>?
                val referenceBlockId = navArgument("blockId") { type = referenceBlockIdType ?: defaultType }
                val referenceProfileBuilder = NavArgumentBuilder()
                referenceProfileBuilder.type = defaultType
                val referenceProfileType = referenceProfileBuilder.type as NavType<*>?
                val referenceProfile = navArgument("profile") { type = referenceProfileType ?: defaultType }
                builder.composable("referenceDetail/{blockId}/{profile}", listOf(referenceBlockId, referenceProfile), content = routeContent<RouteContent>(composableLambdaInstance(1701470769, true, ComposableDestination(navController, 2))))
                builder.composable("formulas/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(1464852944, true, ComposableDestination(navController, 3))))
                builder.composable("video/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(1228235119, true, ComposableDestination(navController, 5))))

                val videoUrlBuilder = NavArgumentBuilder()
                videoUrlBuilder.type = defaultType
                val videoUrlType = videoUrlBuilder.type as NavType<*>?
                builder.composable("videoPlayer/{videoUrl}", listOf(navArgument("videoUrl") { type = videoUrlType ?: defaultType }), content = routeContent<RouteContent>(composableLambdaInstance(991617294, true, ComposableDestination(navController, 6))))
                builder.composable("games/{profile}", content = routeContent<RouteContent>(composableLambdaInstance(754999469, true, ComposableDestination(navController, 7))))
                // The test route reuses a shared content object from DestinationSingletons instead
                // of creating a new lambda instance.
                builder.composable("test", content = DestinationSingletons.testContent)
                return Unit
            }
            11 -> {
                // p1 must be a boxed Long; an Int argument fails this cast.
                val questionIndex = p1 as Long
                (owner as ExamViewModel).selectedTaskId = questionIndex
                (payload as MutableState<Boolean>).value = false
                return Unit
            }
            12 -> {
                val webView = WebView(owner as Context)
                webView.setLayoutParams(ViewGroup.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT))
                webView.getSettings().javaScriptEnabled = true
                webView.getSettings().loadWithOverviewMode = true
                webView.getSettings().useWideViewPort = true
                webView.setVerticalScrollBarEnabled(false)
                webView.setHorizontalScrollBarEnabled(false)
                webView.setBackgroundColor(Color.Transparent.toArgb())
                webView.setWebViewClient(EmptyWebViewClient(1))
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
                val state = owner as TaskViewModel
                state.selectedTaskId.value = taskId
                // toInt keeps the low 32 bits, so 4294967297L reaches selectTask as 1 while
                // selectedTaskId keeps the full Long.
                state.selectTask(taskId.toInt())
                (payload as MutableState<Boolean>).value = false
                return Unit
            }
            14 -> {
                val list = payload as List<*>
                val size = list.size
                // Rows get no explicit key (null) and a content type from RowContentTypeFunction; the item
                // count is the list size at this call.
                val contentType = RowContentTypeFunction(list, 1)
                (p1 as LazyListScope).items(size, null, contentType) { index -> with(VideoItemContent(list as List<String>, owner as NavHostController)) { invoke(index) } }
                return Unit
            }
            15 -> {
                val options = p1 as NavOptionsBuilder
                // Enter and exit animations are set to 0 before any graph checks, so they apply
                // even when the method returns early or the owner is not a NavGraph.
                options.anim {
                    enter = 0
                    exit = 0
                }
                val it = owner as NavDestination
                // Only a NavGraph owner gets back-stack popping; any other destination receives
                // just the animation settings.
                if (it is NavGraph) {
                    NavDestination.Companion
                    // Nothing more to do when the current destination's parent is in the hierarchy
                    for (destination in it.hierarchy) {
                        // If the controller has no current destination the parent is null, which
                        // matches no element of the hierarchy, so the loop falls through to the
                        // popUpTo setup.
                        if (destination == (payload as NavHostController).currentDestination?.parent) {
                            return Unit
                        }
                    }
                    NavGraph.Companion
                    // The sequence starts at the controller's graph and applies RouteLambda(12) to
                    // each element until it yields null; the loop below keeps only the last
                    // element produced.
                    val destinations = generateSequence(
                        (payload as NavHostController).graph,
                        RouteLambda(12)
                    ).iterator()
                    if (!destinations.hasNext()) {
                        throw NoSuchElementException("Sequence is empty.")
                    }
                    var startDestination = destinations.next()
                    while (destinations.hasNext()) {
                        startDestination = destinations.next()
                    }
                    // inclusive is written twice with the same value; saveState is set after it.
                    options.popUpTo(startDestination.id) {
                    inclusive = false
                    inclusive = false
                    saveState = true
                    }
                }
                return Unit
            }
            16 -> {
                val state = owner as State<*>
                val callback = payload as h0.i_2
                return h0.p_2(1, state, callback)
            }
            else -> {
                // Any kind outside 0 to 16, negative ones included, lands here; payload must be a
                // LifecycleOwner and owner a NavHostController.
                val lifecycleOwner = payload as LifecycleOwner
                val holder = h0.NavControllerImpl(owner as NavHostController)
                // The swap happens only for a different owner: the observer is removed from the
                // previous owner's lifecycle before being added to the new one, so it is never
                // registered on both.
                if (lifecycleOwner != holder.n) {
                    val it = holder.n
                    val observer = holder.r
                    if (it != null) {
                        val previousLifecycle = it.lifecycle
                        previousLifecycle?.removeObserver(observer)
                    }
                    holder.n = lifecycleOwner
                    lifecycleOwner.lifecycle.addObserver(observer)
                }
                // The same call's result is returned whether or not the owner changed.
                return h0.G_2()
            }
        }
    }
}
