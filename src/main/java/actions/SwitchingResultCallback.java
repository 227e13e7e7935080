package actions;

import app.settings.refresh.ScreenBuilder;

import androidx.compose.runtime.MutableState;

import kotlin.Unit;

public final class SwitchingResultCallback implements kotlin.jvm.functions.Function1 {
    public final int variant;
    public final MutableState messageState;
    public final MutableState valueState;

    public SwitchingResultCallback(MutableState mutableState, MutableState mutableState2, int i) {
        this.variant = i;
        this.messageState = mutableState;
        this.valueState = mutableState2;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.variant;
        MutableState mutableState = this.valueState;
        MutableState mutableState2 = this.messageState;
        switch (i) {
            case 0:
                Void result = (Void) obj;
                mutableState2.setValue("Ссылка для сброса отправлена");
                StateHelpers.showDialog(mutableState);
                return Unit.INSTANCE;
            case 1:
                Integer num = (Integer) obj;
                num.getClass();
                if (!((Boolean) mutableState2.getValue()).booleanValue()) {
                    mutableState.setValue(num);
                }
                return Unit.INSTANCE;
            case 2:
                String str = (String) obj;
                ScreenBuilder.showMessage(mutableState2, mutableState, str);
                return Unit.INSTANCE;
            default:
                String message = (String) obj;
                ScreenBuilder.showMessage(mutableState2, mutableState, message);
                return Unit.INSTANCE;
        }
    }
}
