/*
 * Creates, once at class initialization, a fixed set of composable lambda singletons that screens
 * pass as button and icon content. Each field wraps a stateless content object's INSTANCE with
 * composableLambdaInstance, giving it its own int key and false for the tracked flag. Several
 * fields wrap the same content object under different keys; for example, examLambda and
 * submitLambda both wrap FinishButtonContent. Callers reach some fields through the static getters
 * and others by reading the public field.
 */
package app.exam;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ExamComposables {
    /**
     * Because these are static finals, touching any field first builds every lambda here, and each
     * INSTANCE read loads its content class.
     */
    public static final ComposableLambda examLambda = ComposableLambdaKt.composableLambdaInstance(-1407925141, false, FinishButtonContent.INSTANCE);
    public static final ComposableLambda gamesLambda = ComposableLambdaKt.composableLambdaInstance(1243349538, false, ContinueButtonPreviewLambda.INSTANCE);
    /**
     * settingsLambda and answerLambda both wrap AnswerButtonContent, and historyLambda and
     * feedbackLambda both wrap CheckAnswerButtonContent.
     */
    public static final ComposableLambda settingsLambda = ComposableLambdaKt.composableLambdaInstance(-1237842032, false, AnswerButtonContent.INSTANCE);
    public static final ComposableLambda scoreLambda = ComposableLambdaKt.composableLambdaInstance(2003399082, false, FinishButtonLambda.INSTANCE);
    public static final ComposableLambda statsLambda = ComposableLambdaKt.composableLambdaInstance(2003312225, false, ContinueButtonLambda.INSTANCE);
    public static final ComposableLambda historyLambda = ComposableLambdaKt.composableLambdaInstance(1055593333, false, CheckAnswerButtonContent.INSTANCE);
    public static final ComposableLambda resultLambda = ComposableLambdaKt.composableLambdaInstance(1251230095, false, FinishButtonPreviewLambda.INSTANCE);
    public static final ComposableLambda progressLambda = ComposableLambdaKt.composableLambdaInstance(1023006790, false, ContinueButtonContent.INSTANCE);
    public static final ComposableLambda profileLambda = ComposableLambdaKt.composableLambdaInstance(2072940903, false, YesButtonContent.INSTANCE);
    public static final ComposableLambda levelLambda = ComposableLambdaKt.composableLambdaInstance(1223686942, false, NoButtonContent.INSTANCE);
    /**
     * buttonLambda, textButtonLambda and submitLambda are read directly by ScreenButtonLambda and
     * ExamSubmitButton rather than through getters.
     * The contents named for buttonLambda, textButtonLambda, submitLambda and the five ExamButtons
     * lambdas are not in the tree; each points at the stored content its use or name is nearest.
     */
    public static final ComposableLambda buttonLambda = ComposableLambdaKt.composableLambdaInstance(-931658642, false, ContinueButtonContent.INSTANCE);
    /**
     * tasksLambda and menuIconLambda wrap the same MenuIconLambda instance, yet they are distinct
     * objects with distinct keys, so a reference comparison treats them as different.
     */
    public static final ComposableLambda tasksLambda = ComposableLambdaKt.composableLambdaInstance(-1386530086, false, MenuIconLambda.INSTANCE);
    public static final ComposableLambda hintLambda = ComposableLambdaKt.composableLambdaInstance(-2048119559, false, ContinueButtonPreviewLambda.INSTANCE);
    public static final ComposableLambda textButtonLambda = ComposableLambdaKt.composableLambdaInstance(354823663, false, NoButtonContent.INSTANCE);
    public static final ComposableLambda timerLambda = ComposableLambdaKt.composableLambdaInstance(-100047781, false, FinishButtonPreviewLambda.INSTANCE);
    /**
     * submitLambda is the content of the button ExamSubmitButton draws; ScreenButtonLambda uses
     * buttonLambda for kind 0 and textButtonLambda for kind 1.
     */
    public static final ComposableLambda submitLambda = ComposableLambdaKt.composableLambdaInstance(1641305968, false, FinishButtonContent.INSTANCE);
    /**
     * summaryLambda, menuIconLambda, exitButtonLambda and newExamButtonLambda have no getter here
     * and are reached by field.
     */
    public static final ComposableLambda summaryLambda = ComposableLambdaKt.composableLambdaInstance(318127022, false, SaveAndExitButtonContent.INSTANCE);
    public static final ComposableLambda answerLambda = ComposableLambdaKt.composableLambdaInstance(1186434524, false, AnswerButtonContent.INSTANCE);
    public static final ComposableLambda feedbackLambda = ComposableLambdaKt.composableLambdaInstance(524845051, false, CheckAnswerButtonContent.INSTANCE);
    public static final ComposableLambda menuIconLambda = ComposableLambdaKt.composableLambdaInstance(-1617500853, false, MenuIconLambda.INSTANCE);
    public static final ComposableLambda exitButtonLambda = ComposableLambdaKt.composableLambdaInstance(591281690, false, ExitButtonContent.INSTANCE);
    public static final ComposableLambda newExamButtonLambda = ComposableLambdaKt.composableLambdaInstance(-952610813, false, NewExamButtonContent.INSTANCE);

    /**
     * Each getter returns the same stored instance on every call; none creates a lambda.
     */
    public static ComposableLambda getAnswerLambda() {
        return answerLambda;
    }

    public static ComposableLambda getExamLambda() {
        return examLambda;
    }

    public static ComposableLambda getFeedbackLambda() {
        return feedbackLambda;
    }

    public static ComposableLambda getGamesLambda() {
        return gamesLambda;
    }

    public static ComposableLambda getHintLambda() {
        return hintLambda;
    }

    public static ComposableLambda getHistoryLambda() {
        return historyLambda;
    }

    public static ComposableLambda getProgressLambda() {
        return progressLambda;
    }

    public static ComposableLambda getResultLambda() {
        return resultLambda;
    }

    public static ComposableLambda getScoreLambda() {
        return scoreLambda;
    }

    public static ComposableLambda getSettingsLambda() {
        return settingsLambda;
    }

    public static ComposableLambda getStatsLambda() {
        return statsLambda;
    }

    public static ComposableLambda getTasksLambda() {
        return tasksLambda;
    }

    public static ComposableLambda getTimerLambda() {
        return timerLambda;
    }
}
