/*
 * Captures four payload objects and the caller's flags so Compose can re-run one of five
 * composables. The field names fit only some kinds: the constructors put a route, a DAO, a view
 * model or a holder into slots named value, modifier, action and content, and each case casts the
 * slots to what its callee needs. Every case ORs bit 0 into changedBits, passes the result through
 * updateChangedFlags, ignores the incoming changed value and returns Unit.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import app.db.TaskStepDao;
import exam.ExamItem;
import app.exam.ExamScreenContent;
import app.navigation.AppNavGraph;
import app.ui.screens.MainViewModel;
import app.task.PreparationComposables;
import app.task.TaskViewModel;
import task.TaskScreens;

// Restart lambda shared by several composables; kind selects which one is called again.
public final class SecurityIconContent implements kotlin.jvm.functions.Function2 {
    public final Object value;
    public final Object action;
    public final Object modifier;
    public final Object content;
    public final int changedBits;
    public final int kind;

    /**
     * Kind 1 puts navController in content, route in value, the DAO in modifier and the view model
     * in action, which is where case 1 reads them.
     */
    public SecurityIconContent(androidx.navigation.NavHostController navController, String route, TaskStepDao taskStepDao,
                               MainViewModel mainViewModel, int bits) {
        this.kind = 1;
        this.content = navController;
        this.value = route;
        this.modifier = taskStepDao;
        this.action = mainViewModel;
        this.changedBits = bits;
    }

    /**
     * For kind 2 the slots match their names. Modifier must be the Modifier.Companion object, and
     * content holds the back callback.
     */
    public SecurityIconContent(ExamItem value, kotlin.jvm.functions.Function1 action, Modifier.Companion modifier,
                               kotlin.jvm.functions.Function0 content, int bits) {
        this.kind = 2;
        this.value = value;
        this.action = action;
        this.modifier = modifier;
        this.content = content;
        this.changedBits = bits;
    }

    /**
     * Takes any kind. The payloads arrive in the order value, content, modifier, action, which
     * differs from the field order.
     */
    public SecurityIconContent(String value, Object content, Object modifier, Object action,
                               int bits, int kind) {
        this.kind = kind;
        this.value = value;
        this.content = content;
        this.modifier = modifier;
        this.action = action;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Kind 0 reads two strings from value and content, then the companion modifier and
                // a one-argument callback from action.
                MathAnswerCheckerKt.MathAnswerChecker((String) value, (String) content,
                        (Modifier.Companion) modifier, (kotlin.jvm.functions.Function1) action,
                        composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TaskStepDao dao = (TaskStepDao) modifier;
                MainViewModel viewModel = (MainViewModel) action;
                AppNavGraph.showNavGraph((androidx.navigation.NavHostController) content, (String) value,
                        dao, viewModel, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                Modifier.Companion companion = (Modifier.Companion) modifier;
                kotlin.jvm.functions.Function0 onBack = (kotlin.jvm.functions.Function0) content;
                ExamScreenContent.ExamItemCard((ExamItem) value,
                        (kotlin.jvm.functions.Function1) action, companion, onBack, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Kind 3 reads the NavHostController from modifier and the TaskViewModel from
                // action, so callers must fill the generic constructor in that layout.
                TaskScreens.TaskScreen((String) value,
                        (kotlin.jvm.functions.Function0) content, (androidx.navigation.NavHostController) modifier, (TaskViewModel) action, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            // Any kind other than 0 to 3 lands here. Content must hold the PreparationStateHolder,
            // modifier the answer callback and action the Modifier.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                String text = (String) value;
                kotlin.jvm.functions.Function0 answer = (kotlin.jvm.functions.Function0) modifier;
                Modifier m = (Modifier) action;
                PreparationComposables.PreparationBlock(text,
                        (PreparationStateHolder) content, answer,
                                m, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
