/*
 * Restarts one of thirteen composables or lifecycle effects from three captured arguments. Kind
 * selects the callee, and first, second and third are cast to whatever that callee's parameters
 * require, so the constructor checks nothing and a wrong pairing fails only at invoke. Most kinds
 * OR bit 0 into the captured changedBits, pass the result through updateChangedFlags and return
 * Unit. Kinds 10 and 11 differ: they hand the raw captured bits and the incoming changed value to
 * a LifecycleEffectKt helper and return whatever it returns.
 */
package app.oblaren;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.RecomposeScopeImplKt;
import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.saveable.SaveableStateHolder;
import androidx.compose.ui.Modifier;
import androidx.lifecycle.LifecycleOwner;
import lifecycle.compose.LifecycleEffectKt;
import androidx.lifecycle.compose.LifecycleResumePauseEffectScope;
import androidx.lifecycle.compose.LifecycleStartStopEffectScope;

import actions.AuthScreen;
import app.db.TaskStepDao;
import app.exam.ExamScreenContent;
import question.QuestionComposables;
import app.task.PreparationComposables;
import task.TaskScreens;
import app.task.TextStyleSet;
import video.VideoScreenKt;

public final class ComposeDispatcherB implements kotlin.jvm.functions.Function2 {
    public final int kind;
    public final Object first;
    public final Object second;
    public final Object third;
    /**
     * The caller's $changed flags. For kinds 10 and 11 they are forwarded raw instead of going
     * through updateChangedFlags.
     */
    public final int changedBits;

    /**
     * In the generic constructor, changedBits comes first and kind second, before the three
     * payload slots.
     */
    public ComposeDispatcherB(int changedBits, int kind, Object first, Object second, Object third) {
        this.kind = kind;
        this.first = first;
        this.second = second;
        this.third = third;
        this.changedBits = changedBits;
    }

    /**
     * Always builds kind 3. The holder is stored in second and the DAO in third, the reverse of
     * their parameter order, which matches how case 3 reads them.
     */
    public ComposeDispatcherB(String first, TaskStepDao third, PreparationStateHolder second,
                       int changedBits) {
        this.kind = 3;
        this.first = first;
        this.third = third;
        this.second = second;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        switch (kind) {
            case 0: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                // The incoming changed value is only dereferenced by getClass and then ignored,
                // and the flags come from the captured bits.
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                PreparationStateHolder holder = (PreparationStateHolder) second;
                Modifier m = (Modifier) third;
                AnswerCardContent.KeyButton((String) first, holder, m, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 1: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                kotlin.jvm.functions.Function1 cb = (kotlin.jvm.functions.Function1) second;
                // ToggleIcon takes the modifier first, so third is passed ahead of the label held
                // in first.
                ToggleIconContent.ToggleIcon((Modifier) third,
                        (String) first, cb, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 2: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Second must be the one-argument callback and third the no-argument one, because
                // swapping them makes the casts fail.
                AuthScreen.GoogleSignInButton((androidx.navigation.NavHostController) first,
                        (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function0) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 3: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // The DAO in third is passed before the holder in second, the order ExamScreen
                // declares.
                ExamScreenContent.ExamScreen((String) first,
                        (TaskStepDao) third, (PreparationStateHolder) second, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 4: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                TaskScreens.TaskButton((String) first,
                        (kotlin.jvm.functions.Function0) second, (Modifier) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 5: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // Third must be exactly the Modifier.Companion object, because any other Modifier
                // makes this cast fail.
                PreparationComposables.TextLink((String) first,
                        (kotlin.jvm.functions.Function0) second, (Modifier.Companion) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 6: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                kotlin.jvm.functions.Function1 cb = (kotlin.jvm.functions.Function1) second;
                Modifier m = (Modifier) third;
                PreparationComposables.StyleSelector((TextStyleSet) first, cb,
                        m, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 7: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                // All three slots must hold no-argument callbacks, and they are passed in first,
                // second, third order.
                PreparationComposables.ActionBar((kotlin.jvm.functions.Function0) first,
                        (kotlin.jvm.functions.Function0) second, (kotlin.jvm.functions.Function0) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 8: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                QuestionComposables.QuestionInput((String) first,
                        (kotlin.jvm.functions.Function1) second, (kotlin.jvm.functions.Function0) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 9: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).intValue();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(changedBits | 1);
                VideoScreenKt.videoScreen((String) first,
                        (kotlin.jvm.functions.Function0) second, (androidx.navigation.NavHostController) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
            case 10: {
                Composer composer = (Composer) composerArg;
                // Unlike the composable branches, this one uses the incoming changed value and
                // forwards it as the helper's last argument.
                int intValue = (Integer) changedArg;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                // Returns the helper's result directly instead of Unit and forwards
                // this.changedBits unmodified, so the helper does all the flag handling for the
                // start/stop effect.
                return LifecycleEffectKt.m((LifecycleOwner) first,
                        (LifecycleStartStopEffectScope) second, callback, this.changedBits, composer, intValue);
            }
            case 11: {
                Composer composer = (Composer) composerArg;
                int intValue = (Integer) changedArg;
                kotlin.jvm.functions.Function1 callback = (kotlin.jvm.functions.Function1) third;
                // Follows the same pattern as kind 10, but for the resume/pause effect scope.
                return LifecycleEffectKt.f((LifecycleOwner) first,
                        (LifecycleResumePauseEffectScope) second, callback, this.changedBits, composer, intValue);
            }
            // Any kind outside 0 to 11 reaches here. Third must be a ComposableLambda, since it is
            // cast to that type before being used as the content function.
            default: {
                Composer composer = (Composer) composerArg;
                ((Integer) changedArg).getClass();
                int changedFlags = RecomposeScopeImplKt.updateChangedFlags(this.changedBits | 1);
                androidx.navigation.compose.NavBackStackEntryProviderKt.LocalOwnersProvider((androidx.navigation.NavBackStackEntry) first,
                        (SaveableStateHolder) second, (kotlin.jvm.functions.Function2) (ComposableLambda) third, composer, changedFlags);
                return kotlin.Unit.INSTANCE;
            }
        }
    }
}
