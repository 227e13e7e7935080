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
    public final int kind;

    /**
     * The first argument is the index and the second is the kind.
     */
    public IntCallbackAction(int index, int kind, Function1 callback) {
        this.kind = kind;
        this.callback = callback;
        this.index = index;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kind 1 passes the index as a Long, every other kind as an Integer
        switch (this.kind) {
            case 0:
                this.callback.invoke(this.index);
                return Unit.INSTANCE;
            case 1:
                // The index is widened to long here, so for this kind the callback receives a
                // Long; all other kinds receive an Integer.
                this.callback.invoke((long) this.index);
                return Unit.INSTANCE;
            case 2:
                this.callback.invoke(this.index);
                return Unit.INSTANCE;
            case 3:
                this.callback.invoke(this.index);
                return Unit.INSTANCE;
            default:
                this.callback.invoke(this.index);
                return Unit.INSTANCE;
        }
    }
}
