/*
 * Runs one of six click actions over three captured MutableState slots, chosen by variant. Variant
 * 0 starts a password-reset email through Firebase Auth and reports the outcome by writing a
 * message into the second slot and opening the dialog held by the third. Variants 2 to 4 toggle a
 * boolean editor flag unless the current user signed in with Google. Variant 1 and the default
 * turn a flag off and then copy or clear values. What each slot holds therefore depends on the
 * variant chosen at construction.
 */
package actions;

import app.settings.refresh.SettingsScreen;
import app.task.TextStyleSet;

import androidx.compose.runtime.MutableState;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;

public final class SwitchingActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState firstState;
    public final MutableState secondState;
    public final MutableState thirdState;

    public SwitchingActionLambda(MutableState firstState, MutableState secondState, MutableState thirdState, int variant) {
        this.variant = variant;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        switch (variant) {
            case 0:
                // A blank or whitespace-only email stops the request and shows a prompt in the
                // dialog instead. Otherwise, success is routed through SwitchingSuccessListener
                // variant 2 into SwitchingResultCallback variant 0.
                if (kotlin.text.StringsKt.isBlank((String) firstState.getValue())) {
                    secondState.setValue("Введите почту для сброса пароля");
                    AuthScreen.showDialog(thirdState);
                } else {
                    FirebaseAuth.getInstance().sendPasswordResetEmail((String) firstState.getValue()).addOnSuccessListener(new SwitchingSuccessListener(new SwitchingResultCallback(secondState, thirdState, 0), 2)).addOnFailureListener(new FailureHandler(FailureHandler.KIND_SIGNIN_FAILED, secondState, thirdState));
                }
                return Unit.INSTANCE;
            case 1:
                firstState.setValue(Boolean.FALSE);
                // Variant 1 expects the second slot to hold a TextStyleSet; any other type throws
                // a ClassCastException here.
                thirdState.setValue((TextStyleSet) secondState.getValue());
                return Unit.INSTANCE;
            case 2:
                if (SettingsScreen.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    SettingsScreen.showMessage(firstState, secondState, "Вы вошли через Google. Изменение имени недоступно.");
                } else {
                    thirdState.setValue(!((Boolean) thirdState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            case 3:
                if (SettingsScreen.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    SettingsScreen.showMessage(firstState, secondState, "Вы вошли через Google. Изменение почты недоступно.");
                } else {
                    thirdState.setValue(!((Boolean) thirdState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            case 4:
                if (SettingsScreen.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    SettingsScreen.showMessage(firstState, secondState, "Вы вошли через Google. Изменение пароля недоступно.");
                } else {
                    thirdState.setValue(!((Boolean) thirdState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            default:
                // The default resets the state: the flag is turned off and both text slots are
                // emptied.
                firstState.setValue(Boolean.FALSE);
                secondState.setValue("");
                thirdState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
