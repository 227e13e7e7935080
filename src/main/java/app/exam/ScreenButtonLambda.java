/*
 * Serves as four different composable bodies over one MutableState, chosen by kind. Kinds 0 and 1
 * draw a Material3 Button whose click action is a BooleanStateAction over the state, with
 * ExamComposables.buttonLambda or textButtonLambda as content. Kind 2 draws a TextButton with
 * TextButtonContent.LABEL as content, and any other kind draws text chosen from the state's String
 * value. Each branch skips its work when the low two bits of changed are 2 and the composer is
 * skipping, and it traces only while a trace is running.
 */
package app.exam;

import app.ui.JavaComposeCalls;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TextKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;

import app.oblaren.BooleanStateAction;
import games.TextButtonContent;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ScreenButtonLambda implements Function2 {
    /**
     * Fixed at construction, so a given instance always takes the same branch.
     */
    public final int kind;
    public final MutableState state;

    public ScreenButtonLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int changed = ((Number) obj2).intValue();
        MutableState mutableState = this.state;
        switch (this.kind) {
            case 0:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1259827806, changed, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:821)");
                    }
                    composer.startReplaceGroup(5004770);
                    // A new state instance rebuilds the action so that it works on the current
                    // state; otherwise the stored action is reused.
                    boolean invalid = composer.changed(mutableState);
                    Object rememberedValue = composer.rememberedValue();
                    if (invalid || rememberedValue == Composer.Companion.getEmpty()) {
                        // Each branch passes its own int to BooleanStateAction: 22 here, 23 for
                        // kind 1 and 25 for kind 2, so the three branches construct the action
                        // with different arguments.
                        rememberedValue = new BooleanStateAction(mutableState, 22);
                        composer.updateRememberedValue(rememberedValue);
                    }
                    Function0 action = (Function0) rememberedValue;
                    composer.endReplaceGroup();
                    // The content lambda is cast to Function3, the shape Button takes for its
                    // row-scoped content.
                    ButtonKt.Button(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.buttonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 1:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1748657185, changed, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:833)");
                    }
                    composer.startReplaceGroup(5004770);
                    boolean invalid2 = composer.changed(mutableState);
                    Object rememberedValue2 = composer.rememberedValue();
                    if (invalid2 || rememberedValue2 == Composer.Companion.getEmpty()) {
                        rememberedValue2 = new BooleanStateAction(mutableState, 23);
                        composer.updateRememberedValue(rememberedValue2);
                    }
                    Function0 action2 = (Function0) rememberedValue2;
                    composer.endReplaceGroup();
                    ButtonKt.Button(action2, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.textButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            case 2:
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137947703, changed, -1, "com.example.mathup.ui.screens.game.GamesScreen.<anonymous>.<anonymous>.<anonymous> (GamesScreen.kt:267)");
                    }
                    composer.startReplaceGroup(5004770);
                    // Kind 2 checks no key, so the action built on the first composition is kept
                    // while this group stays, even if a different state instance is captured
                    // later.
                    Object rememberedValue3 = composer.rememberedValue();
                    if (rememberedValue3 == Composer.Companion.getEmpty()) {
                        rememberedValue3 = new BooleanStateAction(mutableState, 25);
                        composer.updateRememberedValue(rememberedValue3);
                    }
                    Function0 action3 = (Function0) rememberedValue3;
                    composer.endReplaceGroup();
                    // TextButton draws a text-style button rather than a filled one; its click
                    // action is the one remembered above.
                    ButtonKt.TextButton(action3, null, false, null, null, null, null, null, null, TextButtonContent.LABEL, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                // Reached for any kind other than 0, 1 or 2. A state value of "abc" shows the
                // first literal and three spaces show the second; this branch remembers nothing
                // and draws no button.
                if ((changed & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1851511993, changed, -1, "com.example.mathup.ui.screens.settings.ProfileStatsCardUI.<anonymous> (SettingsScreen.kt:1018)");
                    }
                    // The cast assumes the state holds a String. If StringsKt.isBlank returns false the
                    // text is "Успешно"; if it returns true the text is "Ошибка".
                    JavaComposeCalls.text(!kotlin.text.StringsKt.isBlank((String) mutableState.getValue()) ? "Успешно" : "Ошибка", null, null, null, null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
