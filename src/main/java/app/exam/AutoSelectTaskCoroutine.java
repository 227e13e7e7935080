/*
 * Runs as a one-shot coroutine body that gives an exam view model a selected task when it has
 * none. invoke builds a fresh instance through create with the supplied continuation and runs
 * invokeSuspend on it at once, so the body never suspends and yields Unit. The view model and the
 * Compose State holding the task list are captured at construction and read only when the body
 * runs.
 */
package app.exam;

import androidx.compose.runtime.State;

import com.example.mathup.data.local.entities.TaskEntity;

import kotlin.Unit;
import kotlin.coroutines.Continuation;
import kotlin.coroutines.intrinsics.CoroutineSingletons;
import kotlin.coroutines.jvm.internal.SuspendLambda;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

import java.util.List;

public final class AutoSelectTaskCoroutine extends SuspendLambda implements Function2<Object, Object, Object> {
    public final ExamViewModel viewModel;
    public final State tasksState;

    public AutoSelectTaskCoroutine(ExamViewModel examViewModel, State state, Continuation continuation) {
        super(2, continuation);
        this.viewModel = examViewModel;
        this.tasksState = state;
    }

    @Override
    public final Continuation create(Object obj, Continuation continuation) {
        return new AutoSelectTaskCoroutine(this.viewModel, this.tasksState, continuation);
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        AutoSelectTaskCoroutine coroutine = (AutoSelectTaskCoroutine) create((CoroutineScope) obj, (Continuation) obj2);
        Unit unit = Unit.INSTANCE;
        coroutine.invokeSuspend(unit);
        return unit;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        CoroutineSingletons coroutineSingletons = CoroutineSingletons.COROUTINE_SUSPENDED;
        // A failure result handed to the body is rethrown here, before the view model is read.
        kotlin.ResultKt.throwOnFailure(obj);
        ExamViewModel examViewModel = this.viewModel;
        // Select the first task when nothing is selected yet
        if (examViewModel.getSelectedTaskId() == null && (!((List) this.tasksState.getValue()).isEmpty())) {
            // Tasks with ids 7 and 9 and no selection give a selection of 7; the isEmpty check
            // keeps first from throwing.
            examViewModel.setSelectedTaskId(new Long(((TaskEntity) kotlin.collections.CollectionsKt.first((List) this.tasksState.getValue())).getTaskID()));
        }
        return Unit.INSTANCE;
    }
}
