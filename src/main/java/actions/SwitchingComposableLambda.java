package actions;

import app.ui.history.HistoryScreen;
import app.settings.refresh.ScreenBuilder;
import app.splash.SplashScreenKt;
import app.ui.screens.ColorSurface;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import androidx.navigation.NavHostController;

import kotlin.Unit;

public final class SwitchingComposableLambda implements kotlin.jvm.functions.Function2 {
    public final int variant;
    public final NavHostController content;
    public final int changedFlags;

    public SwitchingComposableLambda(NavHostController navController, int changed, int i) {
        this.variant = i;
        this.content = navController;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        int i = this.variant;
        Composer composer2 = (Composer) composer;
        ((Integer) changed).intValue();
        switch (i) {
            case 0:
                int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                StateHelpers.authScreen(this.content, composer2, updateChangedFlags);
                return Unit.INSTANCE;
            case 1:
                int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ColorSurface.screen(this.content, composer2, updateChangedFlags2);
                return Unit.INSTANCE;
            case 2:
                int updateChangedFlags3 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                HistoryScreen.show(this.content, composer2, updateChangedFlags3);
                return Unit.INSTANCE;
            case 3:
                int updateChangedFlags4 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                ScreenBuilder.settingsScreen(this.content, composer2, updateChangedFlags4);
                return Unit.INSTANCE;
            default:
                int updateChangedFlags5 = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
                SplashScreenKt.splashScreen(this.content, composer2, updateChangedFlags5);
                return Unit.INSTANCE;
        }
    }
}
