package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.oblaren.PreparationStateHolder;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

/**
 * Restart block that calls PreparationComposables.taskContent again with the arguments captured
 * from the original call.
 */
public final class ScreenContentWrapper implements Function2 {
    public final TextStyleSet color;
    public final Function0 content;
    public final boolean enabled;
    public final Function1 icon;
    public final int index;
    public final Function0 label;
    public final PreparationStateHolder onClick;
    public final Function1 onDismiss;
    public final TextStyleSet onSelect;
    public final Function0 onToggle;
    public final int pressedKeys;
    public final Function1 selectedKey;
    public final TaskViewModel state;
    public final boolean tappedKey;
    public final int $$default;

    /**
     * Field names do not match the taskContent parameters they feed. Only position links them, so
     * the constructor order and the call below must change together.
     */
    public ScreenContentWrapper(TaskViewModel sideMenuState, PreparationStateHolder preparationStateHolder, int i, boolean z, Function0 noArgAction, Function0 noArgAction2, TextStyleSet textStyleSet, TextStyleSet textStyleSet2, Function1 valueCallback, boolean z2, Function1 valueCallback2, Function0 noArgAction3, Function1 valueCallback3, int i2, int i3) {
        this.state = sideMenuState;
        this.onClick = preparationStateHolder;
        this.index = i;
        this.enabled = z;
        this.content = noArgAction;
        this.onToggle = noArgAction2;
        this.color = textStyleSet;
        this.onSelect = textStyleSet2;
        this.icon = valueCallback;
        this.tappedKey = z2;
        this.onDismiss = valueCallback2;
        this.label = noArgAction3;
        this.selectedKey = valueCallback3;
        this.pressedKeys = i2;
        this.$$default = i3;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = this.tappedKey;
        // Setting bit 0 forces the restarted call to run instead of skipping.
        int i = this.pressedKeys | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // The second mask is passed through without the forcing bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        TaskViewModel sideMenuState = this.state;
        PreparationStateHolder preparationStateHolder = this.onClick;
        int i2 = this.index;
        boolean z2 = this.enabled;
        Function0 noArgAction = this.content;
        Function0 noArgAction2 = this.onToggle;
        TextStyleSet textStyleSet = this.color;
        TextStyleSet textStyleSet2 = this.onSelect;
        Function1 valueCallback = this.icon;
        Function1 valueCallback2 = this.onDismiss;
        Function0 noArgAction3 = this.label;
        Function1 valueCallback3 = this.selectedKey;
        // tappedKey goes tenth, between icon and onDismiss, which is the same position it takes in
        // the constructor.
        PreparationComposables.taskContent(sideMenuState, preparationStateHolder, i2, z2, noArgAction, noArgAction2, textStyleSet, textStyleSet2, valueCallback, z, valueCallback2, noArgAction3, valueCallback3, composer, updateChangedFlags, updateChangedFlags2);
        return Unit.INSTANCE;
    }
}
