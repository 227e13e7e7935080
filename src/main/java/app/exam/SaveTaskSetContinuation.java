package app.exam;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

import java.util.List;

/**
 * Keeps the state of ExamViewModel.saveTaskSet (items, id, label) across suspension.
 */
public final class SaveTaskSetContinuation extends ContinuationImpl {
    public List items;
    public long id;
    public Object result;
    public int label;
    public final ExamViewModel viewModel;

    public SaveTaskSetContinuation(ExamViewModel examViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = examViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        // Sets the sign bit of label on each resume before re-entering saveTaskSet, which
        // receives null for both arguments.
        this.label |= Integer.MIN_VALUE;
        return ExamViewModel.Companion.saveTaskSet(this.viewModel, null, null, this);
    }
}
