package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Passes a fixed index to a callback each time it is invoked.
 */
public final class IntCallbackAction implements Function0 {
    public final Function1 callback;
    public final int index;
    public final int value;

    /**
     * The first argument is the index and the second is the kind, which is stored as value.
     */
    public IntCallbackAction(int i, int i2, Function1 valueCallback) {
        this.value = i2;
        this.callback = valueCallback;
        this.index = i;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.value;
        // kind 1 passes the index as a Long, every other kind as an Integer
        switch (i) {
            case 0:
                Integer num = this.index;
                this.callback.invoke(num);
                return Unit.INSTANCE;
            case 1:
                // The index is widened to long here, so for this kind the callback receives a
                // Long; all other kinds receive an Integer.
                Long l = (long) this.index;
                this.callback.invoke(l);
                return Unit.INSTANCE;
            case 2:
                Integer num2 = this.index;
                this.callback.invoke(num2);
                return Unit.INSTANCE;
            case 3:
                Integer num3 = this.index;
                this.callback.invoke(num3);
                return Unit.INSTANCE;
            default:
                Integer num4 = this.index;
                this.callback.invoke(num4);
                return Unit.INSTANCE;
        }
    }
}
