/*
 * Composable body that draws the Home icon with the content description "Дом", kept as one shared
 * instance that MainScreenLambdas wraps. It takes the Composer and the change-flags integer, then
 * either skips its group or emits the icon between optional trace markers.
 */
package app.ui.screens;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.HomeKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class HomeIcon implements kotlin.jvm.functions.Function2 {
    public static final HomeIcon instance = new HomeIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // When the low two bits of the flags equal 2 and the composer reports it may skip, the
        // group's earlier output is kept and no icon is emitted.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Start and end trace calls sit under the same check, so they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1703345784, intValue, -1, "com.example.mathup.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1703345784.<anonymous> (MainScreen.kt:108)");
            }
            // The nulls and the 0 flags leave the remaining icon settings to
            // JavaComposeCalls.icon.
            JavaComposeCalls.icon(HomeKt.getHome(Icons.INSTANCE.getDefault()), "Дом", null, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
