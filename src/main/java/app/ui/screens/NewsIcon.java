/*
 * Composable body that draws the automirrored Feed icon labelled "Новости", shared as a single
 * instance that MainScreenLambdas wraps. Each call reads the Composer and the change flags and
 * either skips or emits the icon, with tracing around the emit only when it is active.
 */
package app.ui.screens;

import app.ui.JavaComposeCalls;
import androidx.compose.material.icons.Icons;
import androidx.compose.material.icons.automirrored.filled.FeedKt;
import androidx.compose.material3.IconKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;

import kotlin.Unit;

public final class NewsIcon implements kotlin.jvm.functions.Function2 {
    public static final NewsIcon instance = new NewsIcon();

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int intValue = ((Number) changedArg).intValue();
        // Low flag bits equal to 2 with a skipping composer mean the previous output is reused and
        // nothing is drawn.
        if ((intValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                // Tracing is gated by the same check on both ends so begin and end always match.
                ComposerKt.traceEventStart(-2021770177, intValue, -1, "com.example.mathup.ui.screens.main.ComposableSingletons$MainScreenKt.lambda$-2021770177.<anonymous> (MainScreen.kt:125)");
            }
            // The automirrored variant is taken from its own Filled object rather than from Icons
            // default, unlike the Home and Settings icons.
            JavaComposeCalls.icon(FeedKt.getFeed(Icons.AutoMirrored.Filled.INSTANCE), "Новости", null, null, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
