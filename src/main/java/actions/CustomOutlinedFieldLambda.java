/*
 * Holds the arguments of one customOutlinedField call, plus its changed flags and forceDefaults,
 * so that the call can run as a function of a composer and flags. invoke forwards all of them to
 * AuthScreen.customOutlinedField.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class CustomOutlinedFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String value;
    public final kotlin.jvm.functions.Function1 onValueChange;
    public final String label;
    public final boolean isPassword;
    public final boolean passwordVisible;
    public final kotlin.jvm.functions.Function0 onToggleVisibility;
    public final int changedFlags;
    /**
     * Passed as the last argument of customOutlinedField. authScreen gives 0 for this field and
     * for changedFlags in every field it builds.
     */
    public final int forceDefaults;

    public CustomOutlinedFieldLambda(String value, kotlin.jvm.functions.Function1 onValueChange, String label, boolean isPassword, boolean passwordVisible, kotlin.jvm.functions.Function0 onToggleVisibility, int changedFlags, int forceDefaults) {
        this.value = value;
        this.onValueChange = onValueChange;
        this.label = label;
        this.isPassword = isPassword;
        this.passwordVisible = passwordVisible;
        this.onToggleVisibility = onToggleVisibility;
        this.changedFlags = changedFlags;
        this.forceDefaults = forceDefaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The incoming changed value is only checked, and the check throws if it is null or not an
        // Integer. The stored flags get their lowest bit set and go through updateChangedFlags.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AuthScreen.customOutlinedField(this.value, this.onValueChange, this.label, this.isPassword, this.passwordVisible, this.onToggleVisibility, (Composer) composer, updateChangedFlags, this.forceDefaults);
        return Unit.INSTANCE;
    }
}
