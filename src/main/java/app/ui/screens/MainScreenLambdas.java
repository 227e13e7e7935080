/*
 * Holds the six composable lambdas of the main screen as static fields, each built once from a
 * Function2 body and a fixed integer key. Because the wrappers are created at class
 * initialization, every caller gets the same instance instead of a new one per composition. The
 * false argument turns off tracking for each wrapper.
 */
package app.ui.screens;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

/**
 * Лямбды для экрана Main (стабильные singleton)
 */
public abstract class MainScreenLambdas {
    public static final ComposableLambda settingsLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(232365725, false, MainScreenSingletons.settingsLabelLambda);
    public static final ComposableLambda newsLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(-215749860, false, MainScreenSingletons.newsLabelLambda);
    /**
     * This key equals the one HomeIcon passes to its trace start, and the News and Settings icon
     * fields pair their keys the same way.
     */
    public static final ComposableLambda homeIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1703345784, false, HomeIcon.instance);
    public static final ComposableLambda homeLabelLambda =
            ComposableLambdaKt.composableLambdaInstance(-762920027, false, MainScreenSingletons.homeLabelLambda);
    public static final ComposableLambda newsIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-2021770177, false, NewsIcon.instance);
    public static final ComposableLambda settingsIconLambda =
            ComposableLambdaKt.composableLambdaInstance(-1573654592, false, SettingsIcon.instance);
}
