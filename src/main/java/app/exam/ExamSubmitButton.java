package app.exam;

import androidx.compose.material3.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.ComposerKt;
import androidx.compose.runtime.MutableIntState;
import androidx.compose.runtime.MutableState;

import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;
import kotlinx.coroutines.CoroutineScope;

/**
 * Draws the exam's submit button and remembers the ExamStartAction it triggers.
 */
public final class ExamSubmitButton implements Function2 {
    public final MutableIntState indexState;
    public final MutableState startState;
    public final MutableState examState;
    public final MutableState timerState;
    public final ExamViewModel viewModel;
    public final MutableState answersState;
    public final MutableState resultState;
    public final CoroutineScope scope;

    public ExamSubmitButton(ExamViewModel examViewModel, MutableIntState mutableIntState, MutableState mutableState, MutableState mutableState2, MutableState mutableState3, MutableState mutableState4, MutableState mutableState5, CoroutineScope coroutineScope) {
        this.startState = mutableState;
        this.scope = coroutineScope;
        this.viewModel = examViewModel;
        this.examState = mutableState2;
        this.timerState = mutableState3;
        this.answersState = mutableState4;
        this.indexState = mutableIntState;
        this.resultState = mutableState5;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        int iIntValue = ((Number) obj2).intValue();
        // Same skip rule as elsewhere: unchanged flags plus a skipping composer leave the button
        // untouched.
        if ((iIntValue & 3) == 2 && composer.getSkipping()) {
            composer.skipToGroupEnd();
        } else {
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventStart(-462174880, iIntValue, -1, "com.example.mathup.ui.screens.exam.ExamScreen.<anonymous> (ExamScreen.kt:848)");
            }
            composer.startReplaceGroup(-1224400529);
            // Only startState, scope, viewModel and examState key the cache, and changedInstance
            // compares by identity. A new indexState, timerState, answersState or resultState
            // instance alone does not rebuild the action, so the action keeps the earlier
            // instances.
            boolean zChanged = composer.changed(this.startState) | composer.changedInstance(this.scope);
            ExamViewModel examViewModel = this.viewModel;
            boolean zChangedInstance = zChanged | composer.changedInstance(examViewModel) | composer.changed(this.examState);
            Object objRememberedValue = composer.rememberedValue();
            if (zChangedInstance || objRememberedValue == Composer.Companion.getEmpty()) {
                // The argument order here differs from the field order: the view model comes first
                // and the scope last.
                objRememberedValue = new ExamStartAction(examViewModel, this.indexState, this.startState, this.timerState, this.answersState, this.resultState, this.examState, this.scope);
                composer.updateRememberedValue(objRememberedValue);
            }
            Function0 action = (Function0) objRememberedValue;
            composer.endReplaceGroup();
            ButtonKt.Button(action, null, false, null, null, null, null, null, null, (kotlin.jvm.functions.Function3) ExamComposables.submitLambda, composer, 805306368, 510);
            if (ComposerKt.isTraceInProgress()) {
                ComposerKt.traceEventEnd();
            }
        }
        return Unit.INSTANCE;
    }
}
