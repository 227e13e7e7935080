/*
 * Draws the default Material Menu icon with a fixed content description and a fixed packed colour
 * value, as a stateless composable body shared through one instance.
 */
package app.exam;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuIconLambda implements Function2 {
    /**
     * ExamComposables wraps this one instance twice, in tasksLambda and menuIconLambda.
     */
    public static final MenuIconLambda INSTANCE = new MenuIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        // The body runs unless the low two bits of changed equal 2 and the composer is skipping;
        // changed 2 while skipping jumps to the group end instead.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1617500853, changed, -1, "com.example.mathup.ui.screens.exam.ComposableSingletons$ExamScreenKt.lambda$-1617500853.<anonymous> (ExamScreen.kt:1018)");
            }
            JavaComposeCalls.icon(MenuKt.getMenu(Icons.INSTANCE.getDefault()), "Меню", null, ColorKt.Color(4280233561L), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
