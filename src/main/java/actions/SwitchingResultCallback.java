/*
 * Handles an asynchronous result according to variant by updating two captured MutableState slots.
 * It either shows a fixed reset-link confirmation and opens the dialog, makes a guarded integer
 * assignment, or shows a message through SettingsScreen.showMessage.
 */
package actions;

import app.settings.refresh.SettingsScreen;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SwitchingResultCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MutableState messageState;
    public final MutableState valueState;

    public SwitchingResultCallback(MutableState messageState, MutableState valueState, int variant) {
        this.variant = variant;
        this.messageState = messageState;
        this.valueState = valueState;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (variant) {
            case 0:
                messageState.setValue("Ссылка для сброса отправлена");
                AuthScreen.showDialog(valueState);
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                // A null result fails here with a NullPointerException before any state changes.
                num.getClass();
                // The integer is stored only while the boolean in messageState is false, so a true
                // flag freezes the current value.
                if (!((Boolean) messageState.getValue()).booleanValue()) {
                    valueState.setValue(num);
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                SettingsScreen.showMessage(messageState, valueState, str);
                return Unit.INSTANCE;
            // Behaves the same as variant 2.
            default:
                String message = (String) obj;
                SettingsScreen.showMessage(messageState, valueState, message);
                return Unit.INSTANCE;
        }
    }
}
