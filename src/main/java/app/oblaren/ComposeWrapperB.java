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

/**
 * Restart lambda with three untyped slots and two int slots whose meaning depends on kind. Kind 0
 * and values above 2 come only from the generic constructor.
 */
public final class ComposeWrapperB implements kotlin.jvm.functions.Function2 {
    public final Object first;
    public final Object second;
    public final Object third;
    public final int changedBits;
    public final int changedBits2;
    public final int kind;

    /**
     * Kind 1: changedBits holds the item index, not flags, and the Compose flags go in
     * changedBits2.
     */
    public ComposeWrapperB(ArrayList items, int itemIndex, kotlin.jvm.functions.Function0 onSelect,
                    kotlin.jvm.functions.Function0 onDelete, int bits) {
        this.kind = 1;
        this.first = items;
        this.changedBits = itemIndex;
        this.second = onSelect;
        this.third = onDelete;
        this.changedBits2 = bits;
    }

    /**
     * Kind 2: changedBits is the first MenuItem argument, and the flags are again in changedBits2.
     */
    public ComposeWrapperB(int changedBits, String title, kotlin.jvm.functions.Function0 onClick, TaskStepDao icon,
                    int changedBits2) {
        this.kind = 2;
        this.changedBits = changedBits;
        this.first = title;
        this.second = onClick;
        this.third = icon;
        this.changedBits2 = changedBits2;
    }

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
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) this.third;
                // For DraftPanel, changedBits2 is passed through unmodified as the final argument.
                int defaults = changedBits2;
                DraftPanelKt.DraftPanel((PreparationStateHolder) first, (Modifier) second,
                        callback, composer, changedFlags, defaults);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // Here the flags live in changedBits2, because changedBits is the item index.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits2 | 1);
                ArrayList list = (ArrayList) first;
                kotlin.jvm.functions.Function0 onSelect = (kotlin.jvm.functions.Function0) second;
                kotlin.jvm.functions.Function0 onDelete = (kotlin.jvm.functions.Function0) third;
                ExamScreenContent.ExamGrid(list, changedBits, onSelect, onDelete, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits2 | 1);
                PreparationComposables.MenuItem(changedBits,
                        (String) first, (kotlin.jvm.functions.Function0) second, (TaskStepDao) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                Composer composer = (Composer) composerArg;
                // This branch forwards the caller's flags and both stored ints untouched to the
                // lifecycle effect and returns its result directly.
                int intValue = (Integer) changedArg;
                int bits = changedBits;
                return LifecycleEffectKt.i((Lifecycle.Event) first,
                        (LifecycleOwner) second, (kotlin.jvm.functions.Function0) third, bits, changedBits2, composer, intValue);
            }
        }
    }
}
