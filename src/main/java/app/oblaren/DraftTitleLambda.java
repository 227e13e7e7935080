/*
 * Stateless composable body that draws one fixed title text through JavaComposeCalls.text and is
 * shared through the single INSTANCE.
 */
package app.oblaren;

import app.ui.JavaComposeCalls;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.text.style.TextAlign;

public final class DraftTitleLambda implements kotlin.jvm.functions.Function2 {
    public static final DraftTitleLambda INSTANCE = new DraftTitleLambda();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // Skips only when the low two bits equal 2 and the composer allows skipping. For example,
        // changed 2 while skipping skips, but changed 3 or 0 always draws the text.
        if ((changed & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            // Trace start and trace end are guarded by the same check so that they stay paired.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(679203100, changed, -1, "com.example.mathup.ui.components.ComposableSingletons$DraftCanvasScreenKt.lambda$679203100.<anonymous> (DraftCanvasScreen.kt:152)");
            }
            JavaComposeCalls.text("Черновик", null, null, null, null, true, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return kotlin.Unit.INSTANCE;
    }
}
