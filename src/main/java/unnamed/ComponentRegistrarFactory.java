/*
 * Serves as a Firebase ComponentFactory whose integer kind, fixed at construction, selects which
 * registrar helper builds the component from the given ComponentContainer. One class thus stands
 * in for nine distinct factories. Kinds 0 to 7 are mapped explicitly and every other value goes to
 * the default branch.
 */
package unnamed;

import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.concurrent.ExecutorsRegistrar;
import com.google.firebase.datatransport.TransportRegistrar;
import com.google.firebase.installations.FirebaseInstallationsRegistrar;
import com.google.firebase.platforminfo.DefaultUserAgentPublisher;

public final class ComponentRegistrarFactory implements ComponentFactory {
    /**
     * Read only inside create and never changed after construction, so one instance always
     * produces the same kind of component.
     */
    public final int kind;

    public ComponentRegistrarFactory(final int kind) {
        this.kind = kind;
    }

    @Override
    public final Object create(final ComponentContainer componentContainer) {
        switch (this.kind) {
            // Kinds 8 and above, and negative kinds, land here and call TransportRegistrar.a.
            default: {
                return TransportRegistrar.a(componentContainer);
            }
            case 7: {
                return TransportRegistrar.b(componentContainer);
            }
            case 6: {
                return TransportRegistrar.c(componentContainer);
            }
            case 5: {
                return FirebaseInstallationsRegistrar.a(componentContainer);
            }
            case 4: {
                return ExecutorsRegistrar.d(componentContainer);
            }
            case 3: {
                return ExecutorsRegistrar.a(componentContainer);
            }
            case 2: {
                return ExecutorsRegistrar.e(componentContainer);
            }
            case 1: {
                return ExecutorsRegistrar.g(componentContainer);
            }
            case 0: {
                return DefaultUserAgentPublisher.a(componentContainer);
            }
        }
    }
}
