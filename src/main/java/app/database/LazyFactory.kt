/*
 * Bundles many unrelated deferred computations behind one function object. The integer fixed at
 * construction picks a branch in invoke, which casts the stored argument to the type that branch
 * expects and builds or fetches a value from it. Branches range from DAOs for several Room
 * databases, through serialization descriptors, WorkManager and navigation calls, to an HTML
 * answer report and an SQLite open helper. Nothing is cached, so each invoke recomputes its
 * result, and an argument of the wrong type for the chosen kind fails with a ClassCastException.
 */
package app.database

import android.content.Context
import android.database.sqlite.SQLiteOpenHelper
import androidx.compose.runtime.State
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.ViewModelProvider
import androidx.navigation.NavBackStackEntry
import androidx.savedstate.SavedStateRegistryController
import androidx.savedstate.SavedStateRegistryOwner
import kotlinx.serialization.descriptors.SerialDescriptor
import androidx.room.RoomDatabase
import androidx.room.SharedSQLiteStatement
import room.coroutines.AndroidSQLiteDriverConnectionPool
import androidx.work.impl.WorkContinuationImpl
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.PreferenceUtils
import app.db.TaskStepDao
import app.db.queries.CharacterDao
import app.exam.AnswerCheckItem
import app.db.StatsDao
import com.example.mathup.data.characters.GameDatabase_Impl
import com.example.mathup.data.local.db.AppDatabase_Impl
import com.example.mathup.data.local.db.MathUpDatabase_Impl
import com.example.mathup.data.stats.StatsDatabase_Impl
import java.io.File
import java.util.concurrent.Callable

/**
 * Deferred initializer; [kind] selects which value [invoke] produces from [arg].
 */
class LazyFactory(private val arg: Any?, private val kind: Int) : () -> Any? {
    /**
     * The result is Any?, so callers must cast it; kinds 8 and 19 yield Unit.
     */
    override fun invoke(): Any? {
        when(kind) {
            0 -> return CharacterDao(arg as GameDatabase_Impl)
            // One TaskStepDao class serves two databases, told apart by its second argument.
            1 -> return TaskStepDao(arg as AppDatabase_Impl, 0)
            2 -> return TaskStepDao(arg as MathUpDatabase_Impl, 1)
            3 -> return arg
            4 -> return StatsDao(arg as StatsDatabase_Impl)
            // Assembles a descriptor named kotlinx.serialization.Polymorphic from the argument,
            // with no type parameters and an element count read from builder.b only after
            // builderAction has filled the builder.
            5 -> {
                val kind = K2.c_2.f
                val typeParameters = arrayOf<K2.f_2>()
                val serializer = arg as I2.c_2
                val builderAction = E2.m_2(serializer, 2)
                if ("kotlinx.serialization.Polymorphic".isBlank()) {
                    throw IllegalArgumentException("Blank serial names are prohibited")
                }
                if (kind == K2.h_2.f) {
                    throw IllegalArgumentException("For StructureKind.CLASS please use 'buildClassSerialDescriptor' instead")
                }
                val builder = K2.a_2("kotlinx.serialization.Polymorphic")
                builderAction.invoke(builder)
                val descriptor = K2.g_2(
                    "kotlinx.serialization.Polymorphic",
                    kind,
                    builder.b.size,
                    typeParameters.toList(),
                    builder
                )
                return K2.b_2(descriptor, serializer.b as D2.c_2)
            }
            6 -> return (arg as SerialDescriptor).hashCode()
            7 -> {
                // Builds an HTML table comparing the user's answers with the correct ones, rendered by KaTeX
                val results = (arg as ArrayList<Pair<AnswerCheckItem, Boolean>>).mapIndexed { _, (item, correct) ->
                    AnswerCheckItem(item.taskId, item.userAnswer, item.correctAnswer, correct)
                }
                // The row number is the 1-based position, so the third result gets number 3 and
                // span ids user3 and correct3, which its own script uses to find its cells.
                val rows = results.mapIndexed { index, item ->
                    val number = index + 1
                    val userLatex = item.userAnswer.replace("\\", "\\\\")
                        .replace("\\\\lceil", "")
                        .replace("\n", "")
                        .replace("\"", "\\\"")
                        .replace("<", "\\u003c")
                    val correctInput = item.correctAnswer.replace("\\", "\\\\")
                        .replace("\n", "")
                        .replace("\"", "\\\"")
                        .replace("<", "\\u003c")
                    // A null or false isCorrect highlights the user's cell; only true highlights
                    // the correct-answer cell instead.
                    val userStyle = if (item.isCorrect == true) "" else "style='background-color: #ffe5e5'"
                    val correctStyle = if (item.isCorrect == true) "style='background-color: #e5ffe5'" else ""
                    "\n        <tr>\n            <td style=\"font-size: 16px;\">$number</td>\n" +
                        "            <td $userStyle><span id=\"user$number\" style=\"font-size: 100%;\"></span></td>\n" +
                        "            <td $correctStyle><span id=\"correct$number\" style=\"font-size: 100%;\"></span></td>\n" +
                        "        </tr>\n        <script>\n" +
                        "            console.log(\"\u27a1\ufe0f \u0412\u043e\u043f\u0440\u043e\u0441 \u2116$number: \u043d\u0430\u0447\u0430\u043b\u043e \u0440\u0435\u043d\u0434\u0435\u0440\u0438\u043d\u0433\u0430\");\n\n" +
                        "            console.log(\"\ud83d\udd39 \u041f\u043e\u043b\u044c\u0437\u043e\u0432\u0430\u0442\u0435\u043b\u044c\u0441\u043a\u0438\u0439 LaTeX: $userLatex\");\n" +
                        "            document.getElementById('user$number').innerHTML = katex.renderToString(\"$userLatex\", { throwOnError: false });\n\n" +
                        "            console.log(\"\ud83d\udd39 Math.js \u0432\u0445\u043e\u0434 (\u043f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u044b\u0439 \u043e\u0442\u0432\u0435\u0442): $correctInput\");\n" +
                        "            try {\n" +
                        "                const correctExpr$number = math.parse(\"$correctInput\").toTex();\n" +
                        "                document.getElementById('correct$number').innerHTML = katex.renderToString(correctExpr$number, { throwOnError: false });\n" +
                        "            } catch (e) {\n" +
                        "                console.error(\"\u274c \u041e\u0448\u0438\u0431\u043a\u0430 \u043f\u0440\u0438 \u043f\u0430\u0440\u0441\u0438\u043d\u0433\u0435:\", e);\n" +
                        "            }\n        </script>\n        "
                }
                // The page loads KaTeX and Math.js in its head, before the row scripts that call
                // them; rows are joined with no separator under a three-column header.
                return "\n        <html>\n        <head>\n        <meta charset=\"UTF-8\">\n" +
                    "        <link rel=\"stylesheet\" href=\"https://cdn.jsdelivr.net/npm/katex@0.13.0/dist/katex.min.css\">\n" +
                    "        <script src=\"https://cdn.jsdelivr.net/npm/katex@0.13.0/dist/katex.min.js\"></script>\n" +
                    "        <script src=\"https://cdnjs.cloudflare.com/ajax/libs/mathjs/9.4.4/math.min.js\"></script>\n" +
                    "        </head>\n        <body>\n" +
                    "        <table border=\"1\" cellpadding=\"12\" cellspacing=\"0\" style=\"width:100%; border-collapse: collapse;\">\n            \n" +
                    "        <tr>\n            <th style=\"font-size: 20px;\">\u2116</th>\n" +
                    "            <th style=\"font-size: 20px;\">\u041e\u0442\u0432\u0435\u0442</th>\n" +
                    "            <th style=\"font-size: 20px;\">\u041f\u0440\u0430\u0432\u0438\u043b\u044c\u043d\u043e</th>\n" +
                    "        </tr>\n    \n            " +
                    rows.joinToString("") +
                    "\n        </table>\n        </body>\n        </html>\n    "
            }
            // Kinds 8 and 9 run on the calling thread, giving Unit for a Runnable and the
            // Callable's value, with exceptions propagating out of invoke.
            8 -> return (arg as Runnable).run()

            9 -> return (arg as Callable<*>).call()

            10 -> return (arg as SharedSQLiteStatement).acquire()
            11 -> return AndroidSQLiteDriverConnectionPool.a(arg as AndroidSQLiteDriverConnectionPool)
            // Kinds 12 to 14 forward to WorkManager and return whatever those calls return.
            12 -> return (arg as WorkContinuationImpl).enqueue()
            13 -> return (arg as PreferenceUtils).getLastCancelAllTimeMillis()
            14 -> return (arg as WorkManagerImpl).cancelAllWork()
            15 -> {
                // Both checks must pass, in order, before the lookup: first the one about the back
                // stack, then the lifecycle must not be DESTROYED; only then is the entry's
                // factory used with ViewModelProvider.
                val entryImpl = j0.NavBackStackEntryState(arg as NavBackStackEntry)
                if (!entryImpl.i) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle until it is added to the NavController's back stack (i.e., the Lifecycle of the NavBackStackEntry reaches the CREATED state).")
                }
                if (entryImpl.j.currentState == Lifecycle.State.DESTROYED) {
                    throw IllegalStateException("You cannot access the NavBackStackEntry's SavedStateHandle after the NavBackStackEntry is destroyed.")
                }
                val factory = entryImpl.m.value
                return ViewModelProvider.create(entryImpl.a_4, factory).get(j0.b_2::class).a
            }
            16 -> return a.a_2.m(arg as Context)
            // Filters the State's current value at call time, keeping entries whose navigator is
            // named composable.
            17 -> return (arg as State<List<NavBackStackEntry>>).value.filter { it.destination.navigatorName == "composable" }
            18 -> return (arg as Array<Any?>).iterator()
            19 -> {
                // performAttach expects the owner's lifecycle to still be in its initial state.
                SavedStateRegistryController.create(arg as SavedStateRegistryOwner).performAttach()
                return Unit
            }
            else -> {
                // Any other kind, negatives included, builds an SQLiteOpenHelper from the
                // argument. When config.b is non-null and config.d is true, config.b is resolved
                // to an absolute path under noBackupFilesDir, so x.db becomes
                // noBackupFilesDir/x.db; otherwise config.b is passed unchanged.
                val config = arg as s0.h_2
                val helper: SQLiteOpenHelper
                if (config.b != null && config.d) {
                    val noBackupFilesDir = config.a_4.noBackupFilesDir
                    val absolutePath = File(noBackupFilesDir, config.b).absolutePath
                    helper = s0.g_2(config.a_4, absolutePath, C.e_2(24), config.c, config.e)
                } else {
                    helper = s0.g_2(config.a_4, config.b, C.e_2(24), config.c, config.e)
                }
                helper.setWriteAheadLoggingEnabled(config.g)
                return helper
            }
        }
    }
}
