package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import i2.u;

public final class AuthTextFieldWithErrorLambda implements w2.e_2 {
    public final String label;
    public final w2.c_2 supportingContent;
    public final String placeholder;
    public final boolean isEnabled;
    public final boolean isError;
    public final w2.a_2 visualTransformation;
    public final int changedFlags;
    public final int forceDefaults;

    public AuthTextFieldWithErrorLambda(String label, w2.c_2 supportingContent, String placeholder, boolean isEnabled, boolean isError, w2.a_2 visualTransformation, int changedFlags, int forceDefaults) {
        this.label = label;
        this.supportingContent = supportingContent;
        this.placeholder = placeholder;
        this.isEnabled = isEnabled;
        this.isError = isError;
        this.visualTransformation = visualTransformation;
        this.changedFlags = changedFlags;
        this.forceDefaults = forceDefaults;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StateHelpers.customOutlinedField(this.label, this.supportingContent, this.placeholder, this.isEnabled, this.isError, this.visualTransformation, (Composer) composer, updateChangedFlags, this.forceDefaults);
        return u.a;
    }
}
