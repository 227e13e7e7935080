/*
 * On each resume, keeps the incoming result, sets the sign bit of label and calls
 * ExamViewModel.loadAnsweredTaskIds again with this object as its continuation.
 */
package app.exam;

import kotlin.coroutines.jvm.internal.ContinuationImpl;

/**
 * Holds the resume state for loadAnsweredTaskIds.
 */
public final class LoadAnsweredTaskIdsContinuation extends ContinuationImpl {
    public final ExamViewModel viewModel;
    public Object result;
    public int label;

    public LoadAnsweredTaskIdsContinuation(ExamViewModel examViewModel, ContinuationImpl continuation) {
        super(continuation);
        this.viewModel = examViewModel;
    }

    @Override
    public final Object invokeSuspend(Object obj) {
        this.result = obj;
        this.label |= Integer.MIN_VALUE;
        return this.viewModel.loadAnsweredTaskIds(this);
    }
}
