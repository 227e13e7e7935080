package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import i2.u;

public final class AuthTextFieldLambda implements w2.e_2 {
    public final String label;
    public final boolean isPassword;
    public final Modifier modifier;
    public final w2.a_2 trailingContent;
    public final int changedFlags;

    public AuthTextFieldLambda(String label, boolean isPassword, Modifier modifier, w2.a_2 trailingIcon, int changed) {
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
        return u.a;
    }
}
