package actions;

import app.navigation.NavigationCallback;

import androidx.credentials.playservices.controllers.CreateRestoreCredential.CredentialProviderCreateRestoreCredentialController;

import com.google.android.gms.tasks.OnSuccessListener;
import com.google.android.gms.tasks.TaskCompletionSource;
import com.google.firebase.firestore.core.FirestoreClient;

import java.util.Map;

public final class SwitchingSuccessListener implements OnSuccessListener {
    public final int variant;
    public final Object content;

    public SwitchingSuccessListener(Object obj, int i) {
        this.variant = i;
        this.content = obj;
    }

    @Override // com.google.android.gms.tasks.OnSuccessListener
    public final void onSuccess(Object obj) {
        switch (this.variant) {
            case 0:
                ((TabSelectAction) this.content).invoke(obj);
                return;
            case 1:
                ((ValueHandler) this.content).invoke(obj);
                return;
            case 2:
                ((SwitchingResultCallback) this.content).invoke(obj);
                return;
            case 3:
                ((NavigationCallback) this.content).invoke(obj);
                return;
            case 4:
                CredentialProviderCreateRestoreCredentialController.a(obj, (kotlin.jvm.functions.Function1) this.content);
                return;
            default:
                FirestoreClient.d((TaskCompletionSource) this.content, (Map) obj);
                return;
        }
    }
}
