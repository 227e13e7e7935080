/*
 * The body never suspends. invoke makes a fresh copy bound to the given continuation, runs it to
 * completion and returns Unit, so the handler is in place as soon as invoke returns.
 */
package app.oblaren;

import androidx.compose.runtime.MutableState;

import kotlinx.coroutines.CoroutineScope;

import app.db.queries.ScreenLambda;

// Installs the change handler on the state holder when the effect starts.
public final class DraftStateContinuation extends kotlin.coroutines.jvm.internal.SuspendLambda implements kotlin.jvm.functions.Function2<Object, Object, Object> {
    public final PreparationStateHolder $holder;
    public final kotlin.jvm.functions.Function1 onChange;
    public final MutableState state;

    public DraftStateContinuation(PreparationStateHolder preparationStateHolder,
                    kotlin.jvm.functions.Function1 onChange,
                    MutableState mutableState,
                    kotlin.coroutines.Continuation continuation) {
        super(2, continuation);
        this.$holder = preparationStateHolder;
        this.onChange = onChange;
        this.state = mutableState;
    }

    @Override
    public final kotlin.coroutines.Continuation create(Object value, kotlin.coroutines.Continuation continuation) {
        // create ignores its value argument and copies the three captures, so each run gets its
        // own instance carrying the new continuation.
        return new DraftStateContinuation(this.$holder, this.onChange, this.state, continuation);
    }

    @Override
    public final Object invoke(Object scope, Object continuation) {
        DraftStateContinuation effect = (DraftStateContinuation) create((CoroutineScope) scope, (kotlin.coroutines.Continuation) continuation);
        kotlin.Unit unit = kotlin.Unit.INSTANCE;
        effect.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object result) {
        kotlin.coroutines.intrinsics.CoroutineSingletons coroutineSingletons = kotlin.coroutines.intrinsics.CoroutineSingletons.COROUTINE_SUSPENDED;
        // Rethrows if the resume result carries a failure, before the holder is touched.
        kotlin.ResultKt.throwOnFailure(result);
        // Overwrites any earlier handler, so each run of the effect replaces the handler instead
        // of adding one. The new handler pairs onChange with state.
        this.$holder.changeHandler = new ScreenLambda(8, this.onChange, this.state);
        return kotlin.Unit.INSTANCE;
    }
}
