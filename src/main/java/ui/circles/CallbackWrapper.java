/*
 * Runs one of three deferred actions chosen by kind and reads its captured objects only when
 * invoke is called. Kind 0 maps a card title to a route prefix and navigates to that prefix plus
 * the id. Kind 1 runs an action only while a lifecycle has reached a given state. Any other kind
 * opens a database connection through an SQLiteDriver and returns it, while kinds 0 and 1 return
 * Unit.
 */
package ui.circles;

import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.sqlite.SQLiteDriver;

import kotlin.jvm.functions.Function0;

import androidx.navigation.NavController;

import kotlin.Unit;

/**
 * One Function0 class serving three callbacks; kind picks which, and sets how receiver and the
 * two arguments are cast.
 */
public final class CallbackWrapper implements Function0 {
    /**
     * The values 0 and 1 select their own branches, and every other value selects the driver
     * branch.
     */
    public final int kind;
    public final Object receiver;
    public final Object argument1;
    public final Object argument2;

    public CallbackWrapper(Object receiver, int kind, Object argument1, Object argument2) {
        this.kind = kind;
        this.receiver = receiver;
        this.argument1 = argument1;
        this.argument2 = argument2;
    }

    @Override public final Object invoke() {
        switch (kind) {
            case 0:
                // Kind 0: receiver is a CircleCard, argument1 a NavController, argument2 a String id.
                String title = ((CircleCard)receiver).title;
                // The switch tests hashCode first and then confirms with equals, because two
                // strings can share a hash; a title that matches none of the seven constants
                // navigates nowhere.
                switch (title.hashCode()) {
                    case -2074248931:
                        // With argument2 "42" the route becomes "formulas/42", and every branch
                        // builds its route the same way, as prefix plus slash plus id.
                        if (title.equals("\u0424\u043e\u0440\u043c\u0443\u043b\u044b")) {
                            ((NavController)argument1).navigate("formulas/" + (String)argument2);
                            break;
                        }
                        break;
                    case -1721439022:
                        if (title.equals("\u0421\u043f\u0440\u0430\u0432\u043e\u0447\u043d\u0438\u043a")) {
                            ((NavController)argument1).navigate("reference/" + (String)argument2);
                            break;
                        }
                        break;
                    case -1125231485:
                        if (title.equals("\u0412\u0438\u0434\u0435\u043e\u0440\u0430\u0437\u0431\u043e\u0440")) {
                            ((NavController)argument1).navigate("video/" + (String)argument2);
                            break;
                        }
                        break;
                    case -245336084:
                        if (title.equals("\u041f\u043e\u0434\u0433\u043e\u0442\u043e\u0432\u043a\u0430")) {
                            ((NavController)argument1).navigate("preparation/" + (String)argument2);
                            break;
                        }
                        break;
                    case 32288870:
                        if (title.equals("\u0418\u0433\u0440\u044b")) {
                            ((NavController)argument1).navigate("games/" + (String)argument2);
                            break;
                        }
                        break;
                    case 1495124190:
                        if (title.equals("\u042d\u043a\u0437\u0430\u043c\u0435\u043d")) {
                            ((NavController)argument1).navigate("exam/" + (String)argument2);
                            break;
                        }
                        break;
                    case 2120340714:
                        if (title.equals("\u041f\u0440\u0430\u0432\u0438\u043b\u0430")) {
                            ((NavController)argument1).navigate("rules/" + (String)argument2);
                            break;
                        }
                        break;
                }

                // Reached after one navigation or none, so kind 0 always yields Unit.
                return Unit.INSTANCE;
            case 1:
                LifecycleOwner owner = (LifecycleOwner)receiver;
                Lifecycle.State state = (Lifecycle.State)argument1;
                // The state check happens at invoke time, so an owner below the required state
                // drops this call instead of deferring it.
                Function0 action = (Function0)argument2;
                // The body of lifecycle-runtime-compose's dropUnlessStateIsAtLeast lambda.
                if (owner.getLifecycle().getCurrentState().isAtLeast(state)) action.invoke();
                return Unit.INSTANCE;
            default:
                // argument1 is the driver and argument2 the database name, and the opened
                // connection becomes invoke's result.
                SQLiteDriver driverWrapper = (SQLiteDriver)argument1;
                String name = (String)argument2;
                return driverWrapper.open(name);
        }
    }
}
