package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;

import kotlin.Unit;

public final class AuthTextFieldWithErrorLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final kotlin.jvm.functions.Function1 supportingContent;
    public final String placeholder;
    public final boolean isEnabled;
    public final boolean isError;
    public final kotlin.jvm.functions.Function0 visualTransformation;
    public final int changedFlags;
    public final int forceDefaults;

    public AuthTextFieldWithErrorLambda(String label, kotlin.jvm.functions.Function1 supportingContent, String placeholder, boolean isEnabled, boolean isError, kotlin.jvm.functions.Function0 visualTransformation, int changedFlags, int forceDefaults) {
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
        return Unit.INSTANCE;
    }
}
