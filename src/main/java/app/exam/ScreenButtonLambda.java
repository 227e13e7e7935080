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

/**
 * Button content shared by several screens. The kind value selects one of four bodies, all acting
 * on the same captured state.
 */
public final class ScreenButtonLambda implements Function2 {
    public final int kind;
    public final MutableState state;

    public ScreenButtonLambda(MutableState state, int kind) {
        this.kind = kind;
        this.state = state;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        Composer composer = (Composer) obj;
        // A null second argument throws here.
        int iIntValue = ((Number) obj2).intValue();
        MutableState mutableState = this.state;
        switch (i) {
            case 0:
                // In Compose, low bits equal to 2 together with a skipping composer mean nothing
                // changed. In that case the whole body is skipped and no group is opened.
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    // Tracing calls are paired: traceEventEnd runs only when tracing is active,
                    // matching the start above.
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1259827806, iIntValue, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:821)");
                    }
                    // The replace group gives the remembered action its own slot, so the start and
                    // end calls must stay paired around the remember.
                    composer.startReplaceGroup(5004770);
                    boolean zChanged = composer.changed(mutableState);
                    Object objRememberedValue = composer.rememberedValue();
                    // The action is rebuilt when a different state instance arrives or the slot is
                    // still empty. Otherwise the cached action is reused across recompositions.
                    if (zChanged || objRememberedValue == Composer.Companion.getEmpty()) {
                        // The second argument is the only difference between this action and those
                        // in cases 1 and 2 (23 and 25).
                        objRememberedValue = new BooleanStateAction(mutableState, 22);
                        composer.updateRememberedValue(objRememberedValue);
                    }
                    Function0 action = (Function0) objRememberedValue;
                    composer.endReplaceGroup();
                    ButtonKt.Button(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.buttonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                Unit unit = Unit.INSTANCE;
                return unit;
            case 1:
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(-1748657185, iIntValue, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:833)");
                    }
                    composer.startReplaceGroup(5004770);
                    boolean zChanged2 = composer.changed(mutableState);
                    Object objRememberedValue2 = composer.rememberedValue();
                    if (zChanged2 || objRememberedValue2 == Composer.Companion.getEmpty()) {
                        objRememberedValue2 = new BooleanStateAction(mutableState, 23);
                        composer.updateRememberedValue(objRememberedValue2);
                    }
                    Function0 action2 = (Function0) objRememberedValue2;
                    composer.endReplaceGroup();
                    ButtonKt.Button(action2, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.textButtonLambda, composer, 805306368, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                Unit unit2 = Unit.INSTANCE;
                return unit2;
            case 2:
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1137947703, iIntValue, -1, "com.example.mathup.ui.screens.game.GamesScreen.<anonymous>.<anonymous>.<anonymous> (GamesScreen.kt:267)");
                    }
                    // There is no changed() check here. The action is created once for this slot
                    // and keeps the first state it captured, even if a different state is passed
                    // later.
                    composer.startReplaceGroup(5004770);
                    Object objRememberedValue3 = composer.rememberedValue();
                    if (objRememberedValue3 == Composer.Companion.getEmpty()) {
                        objRememberedValue3 = new BooleanStateAction(mutableState, 25);
                        composer.updateRememberedValue(objRememberedValue3);
                    }
                    Function0 action3 = (Function0) objRememberedValue3;
                    composer.endReplaceGroup();
                    ButtonKt.TextButton(action3, null, false, null, null, null, null, null, null, TextButtonContent.LABEL, composer, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                Unit unit3 = Unit.INSTANCE;
                return unit3;
            default:
                if ((iIntValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1851511993, iIntValue, -1, "com.example.mathup.ui.screens.settings.ProfileStatsCardUI.<anonymous> (SettingsScreen.kt:1018)");
                    }
                    // The cast assumes the state holds a String. If F2.j_2.n0 returns false the
                    // text is "Успешно"; if it returns true the text is "Ошибка".
                    JavaComposeCalls.text(!kotlin.text.StringsKt.isBlank((String) mutableState.getValue()) ? "Успешно" : "Ошибка", null, null, null, null, false, composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                Unit unit4 = Unit.INSTANCE;
                return unit4;
        }
    }
}
