/*
 * Creates six composable lambdas once, when the class loads, each wrapping a body object under its
 * own integer key, with the same false argument for all of them. Four have static getters.
 * answerButtonLambda and menuIconLambda have no getter and are reached through their public
 * fields.
 */
package app.task;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsTaskScreen {
    public static final ComposableLambda formulaLambda = ComposableLambdaKt.composableLambdaInstance(474186243, false, FormulaLambda.INSTANCE);
    /**
     * The retry and answer bodies come from getter functions rather than INSTANCE fields. Their
     * objects are therefore fixed at the moment this class initialises.
     */
    public static final ComposableLambda retryButtonLambda = ComposableLambdaKt.composableLambdaInstance(-649042978, false, RetryButtonLambdaKt.getRetryButtonLambda());
    public static final ComposableLambda menuLambdaSecond = ComposableLambdaKt.composableLambdaInstance(640900081, false, MenuIconLambdaSecond.INSTANCE);
    public static final ComposableLambda menuLambdaThird = ComposableLambdaKt.composableLambdaInstance(887884822, false, MenuIconLambdaThird.INSTANCE);
    public static final ComposableLambda answerButtonLambda = ComposableLambdaKt.composableLambdaInstance(-456226674, false, AnswerButtonLambdaKt.getAnswerButtonLambda());
    public static final ComposableLambda menuIconLambda = ComposableLambdaKt.composableLambdaInstance(-849159728, false, MenuIconLambda.INSTANCE);

    public static ComposableLambda getRetryButtonLambda() {
        return retryButtonLambda;
    }

    public static ComposableLambda getFormulaLambda() {
        return formulaLambda;
    }

    public static ComposableLambda getMenuLambdaSecond() {
        return menuLambdaSecond;
    }

    public static ComposableLambda getMenuLambdaThird() {
        return menuLambdaThird;
    }
}
