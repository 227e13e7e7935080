/*
 * Adapts a Play Services task success callback to a stored handler chosen by variant. Variants 0
 * to 4 pass the task result to a Kotlin one-argument function. Any other variant completes the
 * stored TaskCompletionSource with that result, which forwards it into another Task.
 */
package actions;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;

public final class SwitchingSuccessListener implements OnSuccessListener {
    public final int variant;
    public final Object content;

    public SwitchingSuccessListener(Object content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                ((kotlin.jvm.functions.Function1) this.content).invoke(obj);
                return;
            case 1:
                ((kotlin.jvm.functions.Function1) this.content).invoke(obj);
                return;
            case 2:
                ((SwitchingResultCallback) this.content).invoke(obj);
                return;
            case 3:
                ((kotlin.jvm.functions.Function1) this.content).invoke(obj);
                return;
            case 4:
                ((kotlin.jvm.functions.Function1) this.content).invoke(obj);
                return;
            default:
                ((TaskCompletionSource) this.content).setResult(obj);
                return;
        }
    }
}
