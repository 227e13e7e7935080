/*
 * Composable body with two separate behaviours chosen by kind, both sharing three MutableState
 * fields. Kind 0 draws the main screen's top app bar, wrapping a TopBarContent built from the
 * three states in a remembered composable lambda and using a fixed bar color. Any other kind draws
 * a button whose click handler, a SwitchingActionLambda, is stored in the composition and kept
 * across recompositions, with its label taken from ComposableSingletons.okButtonLabel.
 */
package app.ui.screens;

import app.ui.JavaComposeCalls;
import androidx.compose.material3.AppBarKt;
import androidx.compose.material3.ButtonKt;
import androidx.compose.material3.TopAppBarDefaults;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.internal.ComposableLambdaKt;
import androidx.compose.ui.graphics.ColorKt;

import actions.SwitchingActionLambda;

import app.settings.refresh.ComposableSingletons;

import kotlin.Unit;

public final class TopBarLambda implements kotlin.jvm.functions.Function2 {
    /**
     * 0 selects the top bar; every other value selects the button.
     */
    public final int kind;
    public final MutableState shownState;
    public final MutableState menuState;
    public final MutableState titleState;

    public TopBarLambda(MutableState shownState, MutableState menuState, MutableState titleState, int kind) {
        this.kind = kind;
        this.shownState = shownState;
        this.menuState = menuState;
        this.titleState = titleState;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0:
                Composer composer = (Composer) composerArg;
                int intValue = ((Number) changedArg).intValue();
                // As in the icon bodies, unchanged flags on a composer that may skip keep the
                // earlier output.
                if ((intValue & 3) == 2 && composer.getSkipping()) {
                    composer.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(355048965, intValue, -1, "com.example.mathup.ui.screens.main.MainScreen.<anonymous>.<anonymous> (MainScreen.kt:58)");
                    }
                    // rememberComposableLambda keeps one wrapper per key across recompositions,
                    // while its body builds a new TopBarContent on each call and passes it flags
                    // of 0. The long given to ColorKt.Color is a packed ARGB value for the bar
                    // background.
                    JavaComposeCalls.topAppBar((kotlin.jvm.functions.Function2) ComposableLambdaKt.rememberComposableLambda(-1101753919, true, (kotlin.jvm.functions.Function2<Composer, Integer, Unit>) (c, changed) -> { new TopBarContent(this.shownState, this.menuState, this.titleState).invoke(c, 0); return Unit.INSTANCE; }, composer, 54), ColorKt.Color(4280233561L), composer, 0);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
            default:
                Composer composer2 = (Composer) composerArg;
                int intValue2 = ((Number) changedArg).intValue();
                // Same skip test as the top bar branch, applied to the button.
                if ((intValue2 & 3) == 2 && composer2.getSkipping()) {
                    composer2.skipToGroupEnd();
                } else {
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventStart(1492154549, intValue2, -1, "com.example.mathup.ui.screens.settings.ProfileStatsCardUI.<anonymous> (SettingsScreen.kt:1021)");
                    }
                    // The replace group gives the remembered slot a stable place, so each pass
                    // reads the same slot.
                    composer2.startReplaceGroup(-1746271574);
                    Object rememberedValue = composer2.rememberedValue();
                    // The handler is created only while the slot is empty, so later recompositions
                    // reuse the first instance and the states it captured.
                    if (rememberedValue == Composer.Companion.getEmpty()) {
                        rememberedValue = new SwitchingActionLambda(this.shownState, this.menuState, this.titleState, 5);
                        composer2.updateRememberedValue(rememberedValue);
                    }
                    kotlin.jvm.functions.Function0 onClick = (kotlin.jvm.functions.Function0) rememberedValue;
                    composer2.endReplaceGroup();
                    // The final int is a mask telling Button which arguments to replace with its
                    // own defaults, which is why the middle arguments are null or false.
                    ButtonKt.Button(onClick, null, false, null, null, null, null, null, null, ComposableSingletons.okButtonLabel, composer2, 805306374, 510);
                    if (ComposerKt.isTraceInProgress()) {
                        ComposerKt.traceEventEnd();
                    }
                }
                return Unit.INSTANCE;
        }
    }
}
