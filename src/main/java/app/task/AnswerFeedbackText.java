/*
 * Shows the one-line feedback message after an answer is checked, picking its text and colour from
 * a boolean fixed at construction. The instance is a composable body with two arguments, the
 * Composer and the changed mask. It either draws the text or lets the composer skip the group, and
 * it always returns Unit.
 */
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

public final class AnswerFeedbackText implements Function2 {
    /**
     * Set once in the constructor and never changed, so a different verdict needs a new instance.
     */
    public final boolean $isCorrect;

    public AnswerFeedbackText(boolean isCorrect) {
        this.$isCorrect = isCorrect;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int changed = ((Number) changedArg).intValue();
        // The body may be skipped only when the low two bits of the mask equal 2 and the composer
        // reports that it is skipping. In every other case the text is drawn between the paired
        // trace calls.
        if ((changed & 3) != 2 || !composer.getSkipping()) {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-1432627229, changed, -1, "com.example.mathup.ui.screens.preparation.AnswerFeedbackToast.<anonymous>.<anonymous> (TaskScreen.kt:1142)");
            }
            boolean isCorrect = this.$isCorrect;
            String message = isCorrect ? "✅ Правильно!" : "❌ Неправильно";
            long color = ColorKt.Color(isCorrect ? 4283215696L : 4294198070L);
            FontWeight fontWeight = FontWeight.Companion.getSemiBold();
            JavaComposeCalls.text(message, JavaComposeCalls.padding(Modifier.Companion, 24, 12), color, 18, fontWeight, false, composer, 0);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        } else {
            composer.skipToGroupEnd();
        }
        return Unit.INSTANCE;
    }
}
