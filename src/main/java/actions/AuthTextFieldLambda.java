package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class AuthTextFieldLambda implements kotlin.jvm.functions.Function2 {
    public final String label;
    public final boolean isPassword;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 trailingContent;
    public final int changedFlags;

    public AuthTextFieldLambda(String label, boolean isPassword, Modifier modifier, kotlin.jvm.functions.Function0 trailingIcon, int changed) {
        this.label = label;
        this.isPassword = isPassword;
        this.modifier = modifier;
        this.trailingContent = trailingIcon;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        StateHelpers.authTextField(this.label, this.isPassword, this.modifier, this.trailingContent, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
