package actions;

import app.settings.refresh.ScreenBuilder;
import app.task.TextStyleSet;

import androidx.compose.runtime.MutableState;

import com.google.firebase.auth.FirebaseAuth;

import kotlin.Unit;

public final class SwitchingActionLambda implements kotlin.jvm.functions.Function0 {
    public final int variant;
    public final MutableState emailState;
    public final MutableState nameState;
    public final MutableState passwordState;

    public SwitchingActionLambda(MutableState mutableState, MutableState mutableState2, MutableState mutableState3, int i) {
        this.variant = i;
        this.emailState = mutableState;
        this.nameState = mutableState2;
        this.passwordState = mutableState3;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        MutableState mutableState = this.passwordState;
        MutableState mutableState2 = this.nameState;
        MutableState mutableState3 = this.emailState;
        switch (i) {
            case 0:
                if (kotlin.text.StringsKt.isBlank((String) mutableState3.getValue())) {
                    mutableState2.setValue("Введите почту для сброса пароля");
                    StateHelpers.showDialog(mutableState);
                } else {
                    FirebaseAuth.getInstance().sendPasswordResetEmail((String) mutableState3.getValue()).addOnSuccessListener(new SwitchingSuccessListener(new SwitchingResultCallback(mutableState2, mutableState, 0), 2)).addOnFailureListener(new FailureHandler(2, mutableState2, mutableState));
                }
                return Unit.INSTANCE;
            case 1:
                mutableState3.setValue(Boolean.FALSE);
                mutableState.setValue((TextStyleSet) mutableState2.getValue());
                return Unit.INSTANCE;
            case 2:
                if (ScreenBuilder.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    ScreenBuilder.showMessage(mutableState3, mutableState2, "Вы вошли через Google. Изменение имени недоступно.");
                } else {
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            case 3:
                if (ScreenBuilder.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    ScreenBuilder.showMessage(mutableState3, mutableState2, "Вы вошли через Google. Изменение почты недоступно.");
                } else {
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            case 4:
                if (ScreenBuilder.isGoogleUser(FirebaseAuth.getInstance().getCurrentUser())) {
                    ScreenBuilder.showMessage(mutableState3, mutableState2, "Вы вошли через Google. Изменение пароля недоступно.");
                } else {
                    mutableState.setValue(!((Boolean) mutableState.getValue()).booleanValue());
                }
                return Unit.INSTANCE;
            default:
                mutableState3.setValue(Boolean.FALSE);
                mutableState2.setValue("");
                mutableState.setValue("");
                return Unit.INSTANCE;
        }
    }
}
