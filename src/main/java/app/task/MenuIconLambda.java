/*
 * Draws the default filled menu icon at size 32 in a fixed colour, with a fixed description
 * string, as a reusable composable body. MenuIconLambdaSecond and MenuIconLambdaThird draw the
 * same icon and differ only in their trace key. This one is wrapped as menuIconLambda in
 * ComposableSingletonsTaskScreen under the key it traces with.
 */
package app.task;

import app.ui.JavaComposeCalls;
import androidx.compose.foundation.layout.SizeKt;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.MenuKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.unit.Dp;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class MenuIconLambda implements Function2 {
    public static final MenuIconLambda INSTANCE = new MenuIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Drawing is skipped only when the low two bits equal 2 and the composer allows skipping.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-849159728, changed, -1, "com.example.mathup.ui.screens.preparation.ComposableSingletons$TaskScreenKt.lambda$-849159728.<anonymous> (TaskScreen.kt:134)");
            }
            JavaComposeCalls.icon(MenuKt.getMenu(Icons.INSTANCE.getDefault()), "Меню", JavaComposeCalls.size(Modifier.Companion, 32), ColorKt.Color(4280233561L), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
