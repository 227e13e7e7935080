/*
 * Renders one navigation destination's screen through a single Compose lambda object whose branch
 * is chosen by the integer kind. Each call reads route arguments from the back stack entry, casts
 * target to what the branch needs, remembers any callbacks inside replace groups and hands
 * everything to that screen's show function. Back callbacks are rebuilt only when the
 * NavController instance changes, so recomposition passes the same callback objects.
 */
package app.navigation

import actions.AuthScreen
import android.net.Uri
import androidx.compose.animation.AnimatedVisibilityScope
import androidx.compose.runtime.Composer
import androidx.compose.runtime.cache
import androidx.navigation.NavBackStackEntry
import androidx.navigation.NavController
import app.db.TaskStepDao
import app.exam.ExamScreenContent
import app.oblaren.OblaRenScreen
import app.oblaren.PreparationStateHolder
import app.question.ReferenceDetailScreen
import app.question.QuestionScreen
import app.settings.refresh.AccountSettings
import app.splash.splashScreen
import app.task.FormulasDetailScreen
import app.ui.formulas.FormulasScreen
import app.ui.history.NewsScreen
import app.ui.list.GamesScreen
import app.ui.modifier.RulesScreen
import app.ui.screens.MainScreen
import kotlin.jvm.functions.Function4
import video.videoScreen

/**
 * kind must agree with target: kinds 0 through 12 cast it to NavController and every other kind
 * casts it to TaskStepDao, so a mismatched pair throws ClassCastException on first composition.
 */
class ComposableDestination(
    val target: Any?,
    val kind: Int
) : Function4<AnimatedVisibilityScope, NavBackStackEntry, Composer, Int, Unit> {
    /**
     * Runs on every composition of the destination; the branch depends only on kind, so one
     * instance always draws the same screen.
     */
    override fun invoke(
        scope: AnimatedVisibilityScope,
        entry: NavBackStackEntry,
        composer: Composer,
        changed: Int
    ) {
        when (kind) {
            0 -> {
                // Kinds 0, 2 and 6 require arguments and throw NullPointerException without them,
                // while branches that only read profile fall back to an empty string.
                val arguments = entry.arguments!!
                // Bundle.getLong returns 0L for a missing key, so an absent blockId reaches the
                // screen as 0 instead of failing.
                val blockId = arguments.getLong("blockId")
                val profile = entry.arguments!!.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                // cache returns the stored callback unless changedInstance reports a different
                // NavController than last composition, so the lambda runs once per controller.
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 1)
                }
                composer.endReplaceGroup()
                FormulasDetailScreen.show(
                    blockId,
                    profile,
                    onBack,
                    composer,
                    0
                )
            }

            1 -> {
                val profile = entry.arguments?.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(-1633490746)
                // Uses or rather than || so both changed calls always run; each call reads a
                // composer slot, and short-circuiting would skip one and misalign the slots on
                // later compositions.
                val onBlockClick = composer.cache(
                    composer.changedInstance(navController) or composer.changed(profile)
                ) {
                    ReferenceDetailCallback(navController, profile, 0)
                }
                composer.endReplaceGroup()
                composer.startReplaceGroup(5004770)
                // A second group with its own slot, so this callback is remembered apart from the
                // block-click callback and only depends on the NavController.
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 2)
                }
                composer.endReplaceGroup()
                QuestionScreen.show(
                    profile,
                    onBlockClick,
                    onBack,
                    composer,
                    0
                )
            }

            2 -> {
                val arguments = entry.arguments!!
                val blockId = arguments.getLong("blockId")
                val profile = entry.arguments!!.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 3)
                }
                composer.endReplaceGroup()
                // Same wiring as kind 0 but with callback kind 3, so the two detail screens get
                // separate back callbacks.
                ReferenceDetailScreen.show(
                    blockId,
                    profile,
                    onBack,
                    composer,
                    0
                )
            }

            3 -> {
                val profile = entry.arguments?.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 4)
                }
                composer.endReplaceGroup()
                FormulasScreen.show(
                    profile,
                    onBack,
                    composer,
                    0
                )
            }

            // Kinds 4, 8, 9, 10 and 11 pass the NavController straight through and build no cached
            // callbacks.
            4 -> {
                val navController = target as NavController
                splashScreen(navController, composer, 0)
            }

            5 -> {
                val profile = entry.arguments?.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 5)
                }
                composer.endReplaceGroup()
                // Unlike the other profile screens, videoScreen receives both the back callback
                // and the NavController itself.
                videoScreen(
                    profile,
                    onBack,
                    navController,
                    composer,
                    0
                )
            }

            6 -> {
                val arguments = entry.arguments!!
                // videoUrl must be present; it arrives percent-encoded in the route and Uri.decode
                // restores it, so a value containing %2F yields /.
                val encodedUrl = arguments.getString("videoUrl")!!
                val url = Uri.decode(encodedUrl)!!
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 6)
                }
                composer.endReplaceGroup()
                OblaRenScreen.show(
                    url,
                    onBack,
                    composer,
                    0
                )
            }

            7 -> {
                val profile = entry.arguments?.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    NavCallback(navController, 7)
                }
                composer.endReplaceGroup()
                GamesScreen.show(
                    profile,
                    onBack,
                    composer,
                    0
                )
            }

            8 -> {
                val navController = target as NavController
                actions.AuthScreen.show(navController, composer, 0)
            }

            9 -> {
                val navController = target as NavController
                MainScreen.show(navController, composer, 0)
            }

            10 -> {
                val navController = target as NavController
                NewsScreen.show(navController, composer, 0)
            }

            11 -> {
                val navController = target as NavController
                AccountSettings.show(navController, composer, 0)
            }

            12 -> {
                val profile = entry.arguments?.getString("profile") ?: ""
                val navController = target as NavController
                composer.startReplaceGroup(5004770)
                val onBack = composer.cache(composer.changedInstance(navController)) {
                    // The callback kind no longer equals the destination kind: destinations 0 to 3
                    // use callbacks 1 to 4, 5 to 7 use 5 to 7, and 12 uses 8.
                    NavCallback(navController, 8)
                }
                composer.endReplaceGroup()
                RulesScreen.show(
                    profile,
                    onBack,
                    composer,
                    0
                )
            }

            else -> {
                // Reached for any kind outside 0 to 12, including negative values.
                val profile = entry.arguments?.getString("profile") ?: ""
                // Created once at this position in the composition and kept across recompositions.
                composer.startReplaceGroup(1849434622)
                val prepHolder = composer.cache(false) { PreparationStateHolder() }
                composer.endReplaceGroup()
                // target is cast to TaskStepDao here, never to NavController, so this screen gets
                // no back callback from this class.
                ExamScreenContent.show(
                    profile,
                    target as TaskStepDao,
                    prepHolder,
                    composer,
                    0
                )
            }
        }
    }
}
