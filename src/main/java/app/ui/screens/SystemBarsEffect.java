package app.ui.screens;

import android.os.Build;
import android.view.View;
import android.view.Window;

import androidx.compose.ui.graphics.ColorKt;
import androidx.core.view.l0_2;
import androidx.core.view.m0_2;
import androidx.core.view.n0_2;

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
        // Window accepts only an ARGB int, so the Compose color is converted first.
        int argb = ColorKt.toArgb_8_81llA(statusBarColor);
        Window window = this.window;
        window.setStatusBarColor(argb);
        int sdkInt = Build.VERSION.SDK_INT;
        (sdkInt >= 35 ? new n0_2(window) : sdkInt >= 30 ? new m0_2(window) : new l0_2(window)).U(lightIcons);
        return Unit.INSTANCE;
    }
}
