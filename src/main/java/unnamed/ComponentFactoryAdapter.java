/*
 * Firebase ComponentFactory that, when the container asks it for an instance, hands name, the
 * stored component object and the container to one of two static builders.
 */
package unnamed;

import com.google.firebase.components.Component;
import com.google.firebase.components.ComponentContainer;
import com.google.firebase.components.ComponentFactory;
import com.google.firebase.platforminfo.LibraryVersionComponent;
import com.google.firebase.tracing.ComponentMonitor;

public final class ComponentFactoryAdapter implements ComponentFactory {

    public final int caseIndex;
    public final String name;
    public final Object component;

    public ComponentFactoryAdapter(String name, Object component, int caseIndex) {
        this.caseIndex = caseIndex;
        this.name = name;
        this.component = component;
    }

    @Override
    public final Object create(ComponentContainer componentContainer) {
        // Only 0 selects ComponentMonitor.a and needs component to be a Component; every other
        // index casts it to LibraryVersionComponent.VersionExtractor, so a wrong pairing fails in
        // create, not at construction.
        switch (this.caseIndex) {
            case 0:
                return ComponentMonitor.a(this.name, (Component) this.component, componentContainer);
            default:
                return LibraryVersionComponent.a(this.name, (LibraryVersionComponent.VersionExtractor) this.component, componentContainer);
        }
    }
}
