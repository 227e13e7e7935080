/*
 * Draws a white auto-mirrored filled back-arrow icon and passes a fixed description string as its
 * second argument. One shared INSTANCE is wrapped by ComposableSingletonsFormulas under the same
 * integer key that this body passes to traceEventStart.
 */
package app.task;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.ArrowBackKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.graphics.Color;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class BackIconLambda implements Function2 {
    public static final BackIconLambda INSTANCE = new BackIconLambda();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // When the low two bits equal 2 and the composer can skip, nothing is drawn and
        // skipToGroupEnd moves past the group. traceEventEnd runs only when tracing is active,
        // which matches the start call.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(1342108684, changed, -1, "com.example.mathup.ui.screens.preparation.ComposableSingletons$FormulasPreparationScreenKt.lambda$1342108684.<anonymous> (FormulasPreparationScreen.kt:51)");
            }
            JavaComposeCalls.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), "Назад", null, JavaComposeCalls.white(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
