/*
 * Holds the arguments of one authButton call so that it can run again as a function of a composer
 * and changed flags. invoke passes the stored values back to AuthScreen.authButton.
 */
package actions;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.ui.Modifier;

import kotlin.Unit;

public final class AuthButtonLambda implements kotlin.jvm.functions.Function2 {
    public final String text;
    public final boolean isLoading;
    public final Modifier modifier;
    public final kotlin.jvm.functions.Function0 onClick;
    public final int changedFlags;

    public AuthButtonLambda(String text, boolean isLoading, Modifier modifier, kotlin.jvm.functions.Function0 onClick, int changed) {
        this.text = text;
        this.isLoading = isLoading;
        this.modifier = modifier;
        this.onClick = onClick;
        this.changedFlags = changed;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        ((Integer) changed).getClass();
        // The changed argument is only checked, and the check throws if it is null or not an
        // Integer. The stored flags get their lowest bit set and go through updateChangedFlags
        // instead.
        int updateChangedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedFlags | 1);
        AuthScreen.authButton(this.text, this.isLoading, this.modifier, this.onClick, (Composer) composer, updateChangedFlags);
        return Unit.INSTANCE;
    }
}
