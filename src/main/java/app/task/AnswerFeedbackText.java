package app.task;

import app.ui.JavaComposeCalls;
import androidx.compose.foundation.layout.PaddingKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.ColorKt;
import androidx.compose.ui.text.font.FontWeight;
import androidx.compose.ui.unit.Dp;
import androidx.compose.ui.unit.TextUnitKt;

import kotlin.Unit;
import kotlin.jvm.functions.Function2;

/**
 * Feedback text whose wording and color are both chosen by $isCorrect.
 */
public final class AnswerFeedbackText implements Function2 {
    public final boolean $isCorrect;

    public AnswerFeedbackText(boolean z) {
        this.$isCorrect = z;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int intValue = ((Number) obj2).intValue();
        // By Compose convention, a low-bit value of 2 means no input changed. If the composer is
        // also skipping, the whole body is skipped.
        if ((intValue & 3) != 2 || !composer.getSkipping()) {
            // Trace events are emitted only while a trace is recording, and each start must stay
            // paired with its end.
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1432627229, intValue, -1, "com.example.mathup.ui.screens.preparation.AnswerFeedbackToast.<anonymous>.<anonymous> (TaskScreen.kt:1142)");
            }
            boolean z = this.$isCorrect;
            String str = z ? "✅ Правильно!" : "❌ Неправильно";
            long Color = ColorKt.Color(z ? 4283215696L : 4294198070L);
            int sp = 18;
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            // Padding is 24 dp horizontal and 12 dp vertical; the text is 18 sp semibold.
            JavaComposeCalls.text(str, JavaComposeCalls.padding(Modifier.Companion, 24, 12), Color, sp, fontWeight, false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
