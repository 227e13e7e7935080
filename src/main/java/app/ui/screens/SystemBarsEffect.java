/*
 * Side-effect body that paints the window's status bar with a Compose color and chooses its icon
 * appearance. The color arrives as a packed long and is turned into an ARGB int before the
 * platform call; the insets controller comes from the window's decor view.
 */
package app.ui.screens;

import app.ui.JavaComposeCalls;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.WindowCompat;

import kotlin.Unit;

/**
 * Задаёт цвет статус-бара и вид его значков.
 */
public final class SystemBarsEffect implements kotlin.jvm.functions.Function0 {
    public final Window window;
    public final long statusBarColor;
    public final boolean lightIcons;

    public SystemBarsEffect(Window window, long statusBarColor, View view, boolean lightIcons) {
        this.window = window;
        this.statusBarColor = statusBarColor;
        this.lightIcons = lightIcons;
    }

    @Override
    public final Object invoke() {
        // Window.setStatusBarColor expects an int, so the packed Compose color is converted first.
        int argb = JavaComposeCalls.toArgb(statusBarColor);
        Window window = this.window;
        window.setStatusBarColor(argb);
        // Passing true asks for the light status bar appearance, which gives dark icons.
        WindowCompat.getInsetsController(window, window.getDecorView()).setAppearanceLightStatusBars(lightIcons);
        return Unit.INSTANCE;
    }
}
