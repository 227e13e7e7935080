package app.task;

import common.EmptyResult;
import compose.NoArgAction;

/**
 * A no-argument action bound to one SideMenuState. Its kind is fixed at construction, so each
 * instance always performs the same open or close and always returns EmptyResult.
 */
public final class ActionInvoker implements NoArgAction {
    public final int kind;
    public final SideMenuState target;

    /**
     * Arguments arrive as (state, kind), the reverse of the field order.
     */
    public ActionInvoker(SideMenuState sideMenuState, int i) {
        this.kind = i;
        this.target = sideMenuState;
    }

    @Override // compose.NoArgAction
    public final Object invoke() {
        // kinds 1 and 3 close, every other kind opens
        switch (this.kind) {
            case 0:
                this.target.open();
                return EmptyResult.INSTANCE;
            case 1:
                this.target.close();
                return EmptyResult.INSTANCE;
            case 2:
                this.target.open();
                return EmptyResult.INSTANCE;
            case 3:
                this.target.close();
                return EmptyResult.INSTANCE;
            default:
                this.target.open();
                return EmptyResult.INSTANCE;
        }
    }
}
