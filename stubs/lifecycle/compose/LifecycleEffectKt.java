/*
 * Stand-in for the minified restart bodies of lifecycle-runtime-compose's LifecycleEffect.kt (m, f
 * and i), which the restart lambdas of app/oblaren call and no public API offers. Each hands on to
 * the library: i to LifecycleEventEffect, m and f to its LifecycleStartEffectImpl and
 * LifecycleResumeEffectImpl, which are private and so reached by reflection.
 */
package lifecycle.compose;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.lifecycle.Lifecycle;
import androidx.lifecycle.LifecycleOwner;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import java.lang.reflect.Method;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class LifecycleEffectKt {
    private LifecycleEffectKt() {
    }

    public static Unit m(LifecycleOwner owner, LifecycleStartStopEffectScope scope, Function1 effects, int changed, Composer composer, int force) {
        return impl("LifecycleStartEffectImpl", LifecycleStartStopEffectScope.class, owner, scope, effects, changed, composer);
    }

    public static Unit f(LifecycleOwner owner, LifecycleResumePauseEffectScope scope, Function1 effects, int changed, Composer composer, int force) {
        return impl("LifecycleResumeEffectImpl", LifecycleResumePauseEffectScope.class, owner, scope, effects, changed, composer);
    }

    public static Unit i(Lifecycle.Event event, LifecycleOwner owner, Function0 onEvent, int changed, int defaults, Composer composer, int force) {
        androidx.lifecycle.compose.LifecycleEffectKt.LifecycleEventEffect(event, owner, onEvent, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1), defaults);
        return Unit.INSTANCE;
    }

    private static Unit impl(String name, Class<?> scopeType, LifecycleOwner owner, Object scope, Function1 effects, int changed, Composer composer) {
        try {
            Method method = androidx.lifecycle.compose.LifecycleEffectKt.class.getDeclaredMethod(name, LifecycleOwner.class, scopeType, Function1.class, Composer.class, int.class);
            method.setAccessible(true);
            method.invoke(null, owner, scope, effects, composer, RecomposeScopeImplKt.updateChangedFlags(changed | 1));
            return Unit.INSTANCE;
        } catch (ReflectiveOperationException e) {
            throw new IllegalStateException(e);
        }
    }
}
