package app.task;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;

/**
 * A no-argument action bound to one TaskViewModel. Its kind is fixed at construction, so each
 * instance always performs the same open or close and always returns Unit.
 */
public final class ActionInvoker implements Function0 {
    public final int kind;
    public final TaskViewModel target;

    /**
     * Arguments arrive as (state, kind), the reverse of the field order.
     */
    public ActionInvoker(TaskViewModel viewModel, int kind) {
        this.kind = kind;
        this.target = viewModel;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // kinds 1 and 3 close, every other kind opens
        switch (this.kind) {
            case 0:
                this.target.open();
                return Unit.INSTANCE;
            case 1:
                this.target.close();
                return Unit.INSTANCE;
            case 2:
                this.target.open();
                return Unit.INSTANCE;
            case 3:
                this.target.close();
                return Unit.INSTANCE;
            default:
                this.target.open();
                return Unit.INSTANCE;
        }
    }
}
