/*
 * Holds one shared, untracked composable lambda wrapping DraftTitleLambda, keyed with the same id
 * its trace events use.
 */
package app.oblaren;

import androidx.compose.runtime.internal.ComposableLambda;
import androidx.compose.runtime.internal.ComposableLambdaKt;

public abstract class DraftCanvasLambdas {
    public static final ComposableLambda draftTitleLambda = ComposableLambdaKt.composableLambdaInstance(679203100, false, DraftTitleLambda.INSTANCE);
}
