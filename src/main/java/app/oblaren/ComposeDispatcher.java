/*
 * Re-runs one of six composables with a single captured argument when Compose restarts a scope:
 * invoke casts value to the type the chosen kind expects and calls that composable with the
 * current composer. The incoming changed argument is only dereferenced and never used, and the
 * flags always come from the captured changedBits.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import ui.circles.HomeScreen;
import app.ui.history.NewsScreen;
import app.ui.history.NewsState;
import app.ui.screens.MainScreen;

/**
 * Restart lambda holding a single argument. Kind selects the composable, and any kind outside 0 to
 * 4 goes to DialogHost.
 */
public final class ComposeDispatcher implements kotlin.jvm.functions.Function2 {
    public final Object value;
    /**
     * The $changed flags from the original call. Each branch ORs in bit 0, which Compose treats as
     * a forced recomposition, then passes the result through updateChangedFlags.
     */
    public final int changedBits;
    public final int kind;

    /**
     * The parameters come in the order value, bits, kind, which differs from the field order.
     */
    public ComposeDispatcher(Object value, int bits, int kind) {
        this.kind = kind;
        this.value = value;
        this.changedBits = bits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        Composer composer = (Composer) composerArg;
        Integer changed = (Integer) changedArg;
        switch (kind) {
            case 0: {
                // Unboxing here only dereferences the argument, so a null throws before the
                // composable runs, and the value itself is discarded.
                changed.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                AnswerCardContent.Keyboard((PreparationStateHolder) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                changed.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                DraftCanvas.Panel((DraftState) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                changed.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Value must be the Modifier.Companion object itself for this cast to succeed,
                // whereas kind 3 accepts any Modifier.
                HomeScreen.TitlePicture((Modifier.Companion) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                changed.getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                MainScreen.StarBadge((Modifier) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                changed.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                NewsScreen.NewsList((NewsState) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            default: {
                changed.intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                androidx.navigation.compose.DialogHostKt.DialogHost((androidx.navigation.compose.DialogNavigator) value, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
