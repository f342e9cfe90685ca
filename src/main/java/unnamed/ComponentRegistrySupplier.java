/*
 * Defers a call on a coil ComponentRegistry: invoke takes no argument and passes the captured
 * registry to one of two static methods, chosen by the selector.
 */
package unnamed;

import coil3.ComponentRegistry;

import kotlin.jvm.functions.Function0;

public final class ComponentRegistrySupplier
implements Function0 {
    /**
     * Only 0 picks ComponentRegistry.b; every other value picks ComponentRegistry.a.
     */
    public final int selector;
    public final ComponentRegistry registry;

    public ComponentRegistrySupplier(ComponentRegistry componentRegistry, int selector) {
        this.selector = selector;
        this.registry = componentRegistry;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            case 0: {
                return ComponentRegistry.b(this.registry);
            }
            default: {
                return ComponentRegistry.a(this.registry);
            }
        }
    }
}
