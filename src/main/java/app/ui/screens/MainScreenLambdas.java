package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Лямбды для экрана Main (стабильные singleton)
 */
public abstract class MainScreenLambdas {
    /**
     * Built once, statically. Every key must be unique here. The icon keys must match their
     * traceEventStart keys. false makes each lambda untracked.
     */
    public static final ComposableLambda bottomBarLambda =
            ComposableLambdaKt.composableLambdaInstance(232365725, false, MainScreenSingletons.bottomBarLambda);
    public static final ComposableLambda titleLambda =
            ComposableLambdaKt.composableLambdaInstance(-215749860, false, MainScreenSingletons.titleLambda);
    public static final ComposableLambda homeIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1703345784, false, HomeIcon.instance);
    public static final ComposableLambda profileLambda =
            ComposableLambdaKt.composableLambdaInstance(-762920027, false, MainScreenSingletons.profileLambda);
    public static final ComposableLambda newsIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-2021770177, false, NewsIcon.instance);
    public static final ComposableLambda settingsIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1573654592, false, SettingsIcon.instance);
}
