/*
 * Supplies the content slot of two composables from one stored object. Variant 0 treats it as a
 * String and draws text; any other variant treats it as an ImageVector and draws an icon. Both
 * paths share the same Compose skip check and optional trace markers. They differ only in which
 * JavaComposeCalls helper they call and which trace key and label they report. A content object of
 * the wrong type throws a ClassCastException when composed.
 */
package actions;

import app.ui.JavaComposeCalls;
import androidx.compose.material3.IconKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.vector.ImageVector;

import kotlin.Unit;

public final class SwitchingTextIconLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final Object content;

    public SwitchingTextIconLambda(Object content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        switch (this.variant) {
            case 0:
                Composer composer2 = (Composer) composer;
                int intValue = ((Number) changed).intValue();
                // If the low two bits of the changed mask equal 2 and the composer can skip, the
                // text is not emitted and the group is skipped.
                if ((intValue & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1881219519, intValue, -1, "com.example.mathup.ui.screens.auth.CustomOutlinedField.<anonymous> (AuthScreen.kt:328)");
                    }
                    // Only the text is supplied; every other argument is passed as null or false.
                    JavaComposeCalls.text((String) this.content, null, null, null, null, false, composer2, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                        return Unit.INSTANCE;
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer3 = (Composer) composer;
                int intValue2 = ((Number) changed).intValue();
                if ((intValue2 & 3) == 2 && composer3.getSkipping()) {
                    composer3.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1666245662, intValue2, -1, "com.example.mathup.ui.screens.settings.ProfileStatsCardUI.<anonymous>.<anonymous>.<anonymous>.<anonymous>.<anonymous> (SettingsScreen.kt:978)");
                    }
                    JavaComposeCalls.icon((ImageVector) this.content, null, null, null, composer3, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
