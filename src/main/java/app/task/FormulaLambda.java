package app.task;

import app.ui.JavaComposeCalls;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Singleton label of the task's formula, registered under key 474186243 in
 * ComposableSingletonsTaskScreen.
 */
public final class FormulaLambda implements Function2 {
    public static final FormulaLambda INSTANCE = new FormulaLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips the whole body when no input changed and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(474186243, changed, -1, "app.task.FormulaLambda");
            }
            JavaComposeCalls.text("Формула", null, null, null, null, false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
