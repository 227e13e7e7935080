/*
 * Renders the trailing toggle of a password field. When Compose invokes it, it shows an icon
 * button that runs the stored toggle action on click and hosts a VisibilityIconLambda built from
 * the stored visibility flag. The flag is fixed for each instance, so a change in visibility needs
 * a new instance.
 */
package actions;

import androidx.compose.material3.IconButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.internal.ComposableLambdaKt;

import kotlin.Unit;

public final class PasswordToggleButtonLambda implements kotlin.jvm.functions.Function2 {
    public final kotlin.jvm.functions.Function0 toggleAction;
    public final boolean passwordVisible;

    public PasswordToggleButtonLambda(kotlin.jvm.functions.Function0 toggleAction, boolean passwordVisible) {
        this.toggleAction = toggleAction;
        this.passwordVisible = passwordVisible;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        int intValue = ((Number) changed).intValue();
        // When the low two bits of the changed mask equal 2 and the composer reports it may skip,
        // the whole group is skipped and nothing is emitted.
        if ((intValue & 3) == 2 && composer2.getSkipping()) {
            composer2.skipToGroupEnd();
            return Unit.INSTANCE;
        }
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventStart(-666948412, intValue, -1, "com.example.mathup.ui.screens.auth.CustomOutlinedField.<anonymous> (AuthScreen.kt:336)");
        }
        IconButtonKt.IconButton(this.toggleAction, null, false, null, null, (kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-901885561, true, new VisibilityIconLambda(this.passwordVisible), composer2, 54), composer2, 196608, 30);
        if (ComposerKt.isTraceInProgress()) {
            ComposerKt.traceEventEnd();
            return Unit.INSTANCE;
        }
        return Unit.INSTANCE;
    }
}
