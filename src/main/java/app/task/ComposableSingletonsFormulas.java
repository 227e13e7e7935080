/*
 * Holds one composable lambda wrapping BackIconLambda.INSTANCE. It is created once, when the class
 * loads, under key 1342108684.
 */
package app.task;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsFormulas {
    public static final ComposableLambda backLambda = ComposableLambdaKt.composableLambdaInstance(1342108684, false, BackIconLambda.INSTANCE);
}
