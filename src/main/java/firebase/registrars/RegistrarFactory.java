package firebase.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.database.DatabaseRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.firestore.FirestoreRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

/**
 * The discriminant picks which registrar factory method builds the component.
 */
public final class RegistrarFactory implements ComponentFactory {
    public final int kind;

    /**
     * Valid values are 0 to 9; anything else falls to the user-agent publisher.
     */
    public RegistrarFactory(int discriminant) {
        this.kind = discriminant;
    }

    /**
     * Each call delegates to a static factory and passes the container through unchanged.
     */
    @Override public final Object create(ComponentContainer source) {
        switch (kind) {
            case 0: return TransportRegistrar.c(source);
            case 1: return TransportRegistrar.b(source);
            case 2: return TransportRegistrar.a(source);
            case 3: return ExecutorsRegistrar.g(source);
            case 4: return ExecutorsRegistrar.e(source);
            case 5: return ExecutorsRegistrar.a(source);
            case 6: return ExecutorsRegistrar.d(source);
            case 7: return DatabaseRegistrar.a(source);
            case 8: return FirestoreRegistrar.a(source);
            case 9: return FirebaseInstallationsRegistrar.a(source);
            default: return DefaultUserAgentPublisher.a(source);
        }
    }
}
