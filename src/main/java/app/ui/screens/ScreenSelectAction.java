/*
 * Click handler whose effect depends on kind. Kinds 0 to 2 switch the main tab and set the
 * matching title together, while 3 and any other value store a success message in the first state
 * and true in the second. The two MutableState fields therefore carry different types depending on
 * kind.
 */
package app.ui.screens;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class ScreenSelectAction implements kotlin.jvm.functions.Function0<Unit> {
    /**
     * 0 Home, 1 News, 2 Settings, 3 the mail-updated message; every other value gives the
     * password-updated message.
     */
    public final int kind;
    public final MutableState screenState;
    public final MutableState titleState;

    public ScreenSelectAction(MutableState screenState, MutableState titleState, int kind) {
        this.kind = kind;
        this.screenState = screenState;
        this.titleState = titleState;
    }

    @Override
    public final Unit invoke() {
        switch (kind) {
            case 0:
                // Tab and title change in the same call, so the shown title follows the chosen
                // tab.
                this.screenState.setValue(MainTab.Home);
                this.titleState.setValue("ЕГЭ математика");
                return Unit.INSTANCE;
            case 1:
                this.screenState.setValue(MainTab.News);
                this.titleState.setValue("Новости");
                return Unit.INSTANCE;
            case 2:
                this.screenState.setValue(MainTab.Settings);
                this.titleState.setValue("Настройки");
                return Unit.INSTANCE;
            case 3:
                // For kind 3 and above screenState receives a string and titleState a boolean, so
                // callers must pass states that hold those types.
                this.screenState.setValue("Почта успешно обновлена");
                this.titleState.setValue(true);
                return Unit.INSTANCE;
            default:
                this.screenState.setValue("Пароль успешно обновлен");
                this.titleState.setValue(true);
                return Unit.INSTANCE;
        }
    }
}
