/*
 * Draws the eye icon inside the password toggle button created by PasswordToggleButtonLambda. The
 * stored flag selects the icon and a fixed colour is used as the tint. The group is skipped when
 * Compose reports that nothing changed.
 */
package actions;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.filled.VisibilityKt;
import androidx.compose.material.icons.filled.VisibilityOffKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.ColorKt;

import kotlin.Unit;

public final class VisibilityIconLambda implements kotlin.jvm.functions.Function2 {
    public final boolean passwordVisible;

    public VisibilityIconLambda(boolean passwordVisible) {
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        if ((intValue & 3) != 2 || !composer2.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-901885561, intValue, -1, "com.example.mathup.ui.screens.auth.CustomOutlinedField.<anonymous>.<anonymous> (AuthScreen.kt:337)");
            }
            // When passwordVisible is true the VisibilityOff icon is drawn, otherwise Visibility.
            // The tint constant is passed as a packed long to ColorKt.Color.
            JavaComposeCalls.icon(this.passwordVisible ? VisibilityOffKt.getVisibilityOff(Icons.Filled.INSTANCE) : VisibilityKt.getVisibility(Icons.Filled.INSTANCE), null, null, ColorKt.Color(4283215696L), composer2, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
                return Unit.INSTANCE;
            }
            return Unit.INSTANCE;
        }
        // Reached only when the low two bits of the mask equal 2 and the composer is skipping.
        composer2.skipToGroupEnd();
        return Unit.INSTANCE;
    }
}
