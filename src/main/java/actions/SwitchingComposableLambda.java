/*
 * Wraps one of five screen composables (auth, main, news, settings or splash, chosen by variant)
 * as a Compose function of composer and changed mask, passing along the stored NavHostController.
 * The changed argument supplied at call time is unboxed but ignored. Each branch instead derives
 * its flags from the changedFlags captured at construction.
 */
package actions;

import app.ui.history.NewsScreen;
import app.settings.refresh.SettingsScreen;
import app.splash.SplashScreenKt;
import app.ui.screens.MainScreen;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class SwitchingComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final NavHostController navController;
    public final int changedFlags;

    public SwitchingComposableLambda(NavHostController navController, int changed, int variant) {
        this.variant = variant;
        this.navController = navController;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (this.variant) {
            case 0:
                // Bit 0 is set on the captured flags and the result passes through
                // updateChangedFlags before the call; for example, captured flags of 0 become 1
                // before normalisation. Every branch repeats this step, so a new variant should do
                // the same.
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                AuthScreen.authScreen(this.navController, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                MainScreen.screen(this.navController, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                NewsScreen.show(this.navController, composer2, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SettingsScreen.settingsScreen(this.navController, composer2, updateChangedFlags4);
                return Unit.INSTANCE;
            // Any variant other than 0 to 3 falls through to the splash screen.
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SplashScreenKt.splashScreen(this.navController, composer2, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
