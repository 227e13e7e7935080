package app.exam;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Stateless singleton that draws the menu icon. Its trace key equals the key of menuIconLambda in
 * ExamComposables.
 */
public final class MenuIconLambda implements Function2 {
    public static final MenuIconLambda INSTANCE = new MenuIconLambda();

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Draws unless the flags report no change while the composer is skipping.
        if ((iIntValue & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1617500853, iIntValue, -1, "com.example.mathup.ui.screens.exam.ComposableSingletons$ExamScreenKt.lambda$-1617500853.<anonymous> (ExamScreen.kt:1018)");
            }
            ImageVector menu = MenuKt.getMenu(Icons.INSTANCE.getDefault());
            long jColor = ColorKt.Color(4280233561L);
            // "Меню" is the content description read by accessibility services. The colour is
            // fixed rather than taken from the theme.
            JavaComposeCalls.icon(menu, "Меню", null, jColor, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
