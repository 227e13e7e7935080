/*
 * Composable body that draws the Settings icon with the description "Настройки", exposed as a
 * single shared instance. It decides from the change flags and the composer whether to skip, and
 * otherwise emits the icon, wrapping the emit in trace events when tracing is running.
 */
package app.ui.screens;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.SettingsKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class SettingsIcon implements kotlin.jvm.functions.Function2 {
    public static final SettingsIcon instance = new SettingsIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // With the low two flag bits equal to 2 and skipping allowed, the composer jumps to the
        // group end and keeps what it drew before.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Both trace calls check the same condition, so a started event is always ended.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1573654592, intValue, -1, "com.example.mathup.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-1573654592.<anonymous> (MainScreen.kt:142)");
            }
            // The trailing nulls and 0 flags leave the remaining icon parameters to
            // JavaComposeCalls.icon.
            JavaComposeCalls.icon(SettingsKt.getSettings(Icons.INSTANCE.getDefault()), "Настройки", null, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
