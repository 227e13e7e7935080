/*
 * Adapts a Function0 so that calling it runs the wrapped action exactly once and then returns
 * Unit.INSTANCE, dropping whatever value the action itself returned; the kind chosen at
 * construction only picks which switch branch runs.
 */
package app.oblaren;

import kotlin.jvm.functions.Function0;
import kotlin.Unit;

/**
 * Runs the wrapped action; every kind behaves the same.
 */
public final class ActionDelegate implements Function0 {
    public final Function0 action;
    /**
     * Any int is accepted: values 0 to 10 have their own branch and everything else, including
     * negatives, falls to default.
     */
    public final int kind;

    public ActionDelegate(Function0 action, int kind) {
        this.action = action;
        this.kind = kind;
    }

    @Override
    public Object invoke() {
        // An exception thrown by the action propagates out of invoke before Unit is yielded, and a
        // null action fails here with NullPointerException.
        return switch (kind) {
            case 0 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 1 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 2 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 3 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 4 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 5 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 6 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 7 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 8 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 9 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            case 10 -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
            default -> {
                action.invoke();
                yield Unit.INSTANCE;
            }
        };
    }
}
