/*
 * Holds one composable lambda around BackIconLambdaPreparation.INSTANCE. It is built once at class
 * load under key 788128708.
 */
package app.task;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class ComposableSingletonsPreparation {
    public static final ComposableLambda backIconLambda = ComposableLambdaKt.composableLambdaInstance(788128708, false, BackIconLambdaPreparation.INSTANCE);
}
