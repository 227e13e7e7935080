/*
 * Restart lambda with two int slots beside three object slots. Depending on kind, changedBits and
 * changedBits2 hold either Compose flags or plain data such as a count or an index, so each branch
 * reads them differently. Kinds 0 to 2 call a composable and return Unit. Any other kind forwards
 * both ints and the incoming changed value to a lifecycle effect helper and returns that helper's
 * result.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import lifecycle.compose.LifecycleEffectKt;

import java.util.ArrayList;

import app.db.TaskStepDao;
import app.exam.ExamScreenContent;
import app.task.PreparationComposables;

public final class ComposeWrapperB implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedBits;
    public final int changedBits2;
    public final int kind;

    /**
     * Kind 1: changedBits holds the correct count, not flags, and the Compose flags go in
     * changedBits2.
     */
    public ComposeWrapperB(ArrayList results, int correct, kotlin.jvm.functions.Function0 onExit,
                    kotlin.jvm.functions.Function0 onNew, int bits) {
        this.kind = 1;
        this.first = results;
        this.changedBits = correct;
        this.second = onExit;
        this.third = onNew;
        this.changedBits2 = bits;
    }

    /**
     * For kind 2, changedBits holds the menu item index and the Compose flags go in changedBits2,
     * the same layout as kind 1.
     */
    public ComposeWrapperB(int index, String title, kotlin.jvm.functions.Function0 onClick, TaskStepDao taskStepDao,
                    int bits) {
        this.kind = 2;
        this.changedBits = index;
        this.first = title;
        this.second = onClick;
        this.third = taskStepDao;
        this.changedBits2 = bits;
    }

    /**
     * This generic constructor takes any kind. Third is typed Function1 here, but the default
     * branch reads it as a Function0.
     */
    public ComposeWrapperB(Object first, Object second, kotlin.jvm.functions.Function1 third,
                    int changedBits, int changedBits2, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
        this.changedBits2 = changedBits2;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Kind 0 uses changedBits as flags and forwards changedBits2 unchanged as
                // DraftPanel's extra int argument.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.third;
                DraftPanelKt.DraftPanel((PreparationStateHolder) first, (Modifier) second,
                        callback, composer, changedFlags, changedBits2);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here the flags live in changedBits2, because changedBits is the correct count.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits2 | 1);
                ArrayList results = (ArrayList) first;
                kotlin.jvm.functions.Function0 onExit = (kotlin.jvm.functions.Function0) second;
                kotlin.jvm.functions.Function0 onNew = (kotlin.jvm.functions.Function0) third;
                ExamScreenContent.ExamGrid(results, changedBits, onExit, onNew, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits2 | 1);
                // The index stored in changedBits is passed first, ahead of the title.
                PreparationComposables.MenuItem(changedBits,
                        (String) first, (kotlin.jvm.functions.Function0) second, (TaskStepDao) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // Unlike kinds 0 to 2, this branch uses the incoming changed value and passes both
                // captured ints raw, because the helper does its own flag handling.
                int intValue = (Integer) changedArg;
                return LifecycleEffectKt.i((Lifecycle.Event) first,
                        (LifecycleOwner) second, (kotlin.jvm.functions.Function0) third, changedBits, changedBits2, composer, intValue);
            }
        }
    }
}
