/*
 * Serves several Firebase components through one ComponentFactory class, with kind choosing which
 * one. Each create call builds a fresh registrar and takes one component from its getComponents
 * list by position. It then runs that component's factory against the given container and returns
 * whatever the factory builds.
 */
package firebase.registrars;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class RegistrarFactory implements ComponentFactory {
    public final int kind;

    /**
     * Valid values are 0 to 6 and 9 (7 and 8, Realtime Database and Firestore, are not served);
     * anything else falls to the user-agent publisher.
     */
    public RegistrarFactory(int discriminant) {
        this.kind = discriminant;
    }

    @Override public final Object create(ComponentContainer source) {
        switch (kind) {
            // Transport positions run opposite to kind: kind 0 takes index 2, and kind 2 takes
            // index 0.
            case 0: return new TransportRegistrar().getComponents().get(2).getFactory().create(source);
            case 1: return new TransportRegistrar().getComponents().get(1).getFactory().create(source);
            case 2: return new TransportRegistrar().getComponents().get(0).getFactory().create(source);
            // Executors indices are not in kind order: 3 takes 3, 4 takes 2, 5 takes 0, and 6
            // takes 1.
            case 3: return new ExecutorsRegistrar().getComponents().get(3).getFactory().create(source);
            case 4: return new ExecutorsRegistrar().getComponents().get(2).getFactory().create(source);
            case 5: return new ExecutorsRegistrar().getComponents().get(0).getFactory().create(source);
            case 6: return new ExecutorsRegistrar().getComponents().get(1).getFactory().create(source);
            case 9: return new FirebaseInstallationsRegistrar().getComponents().get(0).getFactory().create(source);
            default: return DefaultUserAgentPublisher.component().getFactory().create(source);
        }
    }
}
