package app.task;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import app.oblaren.PreparationStateHolder;
import common.EmptyResult;
import compose.ComposableContent;
import compose.NoArgAction;
import compose.ValueCallback;

/**
 * Restart block that calls PreparationComposables.taskContent again with the arguments captured
 * from the original call.
 */
public final class ScreenContentWrapper implements ComposableContent {
    public final TextStyleSet color;
    public final NoArgAction content;
    public final boolean enabled;
    public final ValueCallback icon;
    public final int index;
    public final NoArgAction label;
    public final PreparationStateHolder onClick;
    public final ValueCallback onDismiss;
    public final TextStyleSet onSelect;
    public final NoArgAction onToggle;
    public final int pressedKeys;
    public final ValueCallback selectedKey;
    public final SideMenuState state;
    public final boolean tappedKey;
    public final int $$default;

    /**
     * Field names do not match the taskContent parameters they feed. Only position links them, so
     * the constructor order and the call below must change together.
     */
    public ScreenContentWrapper(SideMenuState sideMenuState, PreparationStateHolder preparationStateHolder, int i, boolean z, NoArgAction noArgAction, NoArgAction noArgAction2, TextStyleSet textStyleSet, TextStyleSet textStyleSet2, ValueCallback valueCallback, boolean z2, ValueCallback valueCallback2, NoArgAction noArgAction3, ValueCallback valueCallback3, int i2, int i3) {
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

    @Override // compose.ComposableContent
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        ((Integer) obj2).intValue();
        boolean z = this.tappedKey;
        // Setting bit 0 forces the restarted call to run instead of skipping.
        int i = this.pressedKeys | 1;
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(i);
        // The second mask is passed through without the forcing bit.
        int updateChangedFlags2 = RecomposeScopeImplKt.updateChangedFlags(this.$$default);
        SideMenuState sideMenuState = this.state;
        PreparationStateHolder preparationStateHolder = this.onClick;
        int i2 = this.index;
        boolean z2 = this.enabled;
        NoArgAction noArgAction = this.content;
        NoArgAction noArgAction2 = this.onToggle;
        TextStyleSet textStyleSet = this.color;
        TextStyleSet textStyleSet2 = this.onSelect;
        ValueCallback valueCallback = this.icon;
        ValueCallback valueCallback2 = this.onDismiss;
        NoArgAction noArgAction3 = this.label;
        ValueCallback valueCallback3 = this.selectedKey;
        // tappedKey goes tenth, between icon and onDismiss, which is the same position it takes in
        // the constructor.
        PreparationComposables.taskContent(sideMenuState, preparationStateHolder, i2, z2, noArgAction, noArgAction2, textStyleSet, textStyleSet2, valueCallback, z, valueCallback2, noArgAction3, valueCallback3, composer, updateChangedFlags, updateChangedFlags2);
        return EmptyResult.INSTANCE;
    }
}
