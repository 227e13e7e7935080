/*
 * Restart lambda for AnswerCardContent.KeyRow. It keeps the row's items, its holder and its start
 * coordinates so that Compose can call KeyRow again with the same arguments.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import java.util.List;

public final class FloatRowComposable implements kotlin.jvm.functions.Function2 {
    public final List $items;
    public final PreparationStateHolder $holder;
    public final float $startX;
    public final float $startY;
    public final int $$changed;

    public FloatRowComposable(List items, PreparationStateHolder preparationStateHolder,
                       float startX, float startY, int changed) {
        this.$items = items;
        this.$holder = preparationStateHolder;
        this.$startX = startX;
        this.$startY = startY;
        this.$$changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        ((Integer) changedArg).intValue();
        // Bit 0 is ORed into the original flags before updateChangedFlags, while the changed value
        // passed to invoke is read and then discarded.
        int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.$$changed | 1);
        AnswerCardContent.KeyRow(this.$items, this.$holder, this.$startX, this.$startY, composer, changedFlags);
        return kotlin.Unit.INSTANCE;
    }
}
