/*
 * Runs as a one-shot coroutine body that reports a captured AnswerCheckItem to a callback, passing
 * the item's task id and false. invoke makes a fresh instance through create and runs its body at
 * once, so it never suspends and returns Unit.
 */
package app.exam;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

public final class InvokeCallbackCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final Function2 callback;
    public final AnswerCheckItem item;

    public InvokeCallbackCoroutine(Function2 function2, AnswerCheckItem answerCheckItem, Continuation continuation) {
        super(2, continuation);
        this.callback = function2;
        this.item = answerCheckItem;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new InvokeCallbackCoroutine(this.callback, this.item, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        InvokeCallbackCoroutine coroutine = (InvokeCallbackCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed in is rethrown before the callback runs.
        kotlin.ResultKt.throwOnFailure(obj);
        // An item with task id 12 produces callback(12, false), with the id boxed as an Integer.
        this.callback.invoke(new Integer(this.item.getTaskId()), Boolean.FALSE);
        return Unit.INSTANCE;
    }
}
