/*
 * Dispatches a stored pair of objects to one of six composable functions chosen by kind, casting
 * each object to the parameter type its target expects. invoke first unpacks the Composer,
 * computes the changed flags once from the stored ones, and then passes that same composer and
 * those flags to whichever target runs.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.runtime.snapshots.SnapshotStateList;
import androidx.compose.ui.Modifier;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.Unit;
import ui.circles.HomeScreen;
import app.ui.list.GamesScreen;
import app.ui.modifier.RulesScreen;
import app.navigation.SaveableStateComposable;
import androidx.navigation.compose.DialogHostKt;

import java.util.List;

/**
 * Composable lambda with two captured values; kind selects the composable
 * they are forwarded to together with the composer and changed flags.
 */
public final class MultiComposable implements Function2 {
    public final int changedFlags;
    public final int kind;
    /**
     * first and second are untyped; the types they must have differ by kind, and a mismatch shows
     * up only as a ClassCastException when invoke runs.
     */
    public final Object first;
    public final Object second;

    public MultiComposable(int changedFlags, int kind, Object first, Object second) {
        this.changedFlags = changedFlags;
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        int composerChanged = ((Integer) changedArg).intValue();
        // Built before the switch so every branch shares it: bit 0 is ORed into the stored flags
        // (for example 2 becomes 3) and the result goes through updateChangedFlags.
        int changed = RecomposeScopeImplKt.updateChangedFlags(changedFlags | 1);
        switch (kind) {
            case 0:
                DraftCanvas.sheetContent((Function0) first, (DraftState) second, composer, changed);
                return Unit.INSTANCE;
            case 1:
                GamesScreen.characterList((List) first, (Function1) second, composer, changed);
                return Unit.INSTANCE;
            case 2:
                // first must be a androidx.navigation.NavHostController and second a String.
                HomeScreen.Content((androidx.navigation.NavHostController) first, (String) second, composer, changed);
                return Unit.INSTANCE;
            case 3:
                // the captured values are passed in reverse order
                Function1 callback = (Function1) first;
                RulesScreen.ruleList((Modifier) second, callback, composer, changed);
                return Unit.INSTANCE;
            case 4:
                DialogHostKt.PopulateVisibleList((SnapshotStateList) first, (List) second, composer, changed);
                return Unit.INSTANCE;
            default:
                // second must be a ComposableLambda; it is cast to that type and then viewed as
                // Function2 for the call.
                SaveableStateComposable.Provide((SaveableStateHolder) first, (Function2) (ComposableLambda) second, composer, changed);
                return Unit.INSTANCE;
        }
    }
}
