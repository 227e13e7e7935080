/*
 * Draws the same white auto-mirrored back-arrow icon as BackIconLambda, but passes null where that
 * class passes a description string. ComposableSingletonsPreparation wraps the single INSTANCE
 * under the key that this body also traces with.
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

public final class BackIconLambdaPreparation implements Function2 {
    public static final BackIconLambdaPreparation INSTANCE = new BackIconLambdaPreparation();

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skipping happens only when the low two bits of the mask equal 2 and the composer is
        // skipping. Otherwise the icon is drawn, with trace start and end both guarded by the same
        // tracing check.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(788128708, changed, -1, "com.example.mathup.ui.screens.preparation.ComposableSingletons$PreparationScreenKt.lambda$788128708.<anonymous> (PreparationScreen.kt:72)");
            }
            JavaComposeCalls.icon(ArrowBackKt.getArrowBack(Icons.AutoMirrored.Filled.INSTANCE), null, null, JavaComposeCalls.white(), composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
