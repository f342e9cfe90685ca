/*
 * Supplies a Firebase component runtime result built from the stored registrar each time get is
 * called, using one of two static entry points chosen by kind.
 */
package unnamed;

import com.google.firebase.components.ComponentRegistrar;
import com.google.firebase.components.ComponentRuntime;
import com.google.firebase.inject.Provider;

public final class ComponentRuntimeProvider implements Provider {
    public final ComponentRegistrar registrar;
    public final int kind;

    public ComponentRuntimeProvider(ComponentRegistrar registrar, int kind) {
        this.kind = kind;
        this.registrar = registrar;
    }

    @Override
    public final Object get() {
        // Kind 0 calls ComponentRuntime.c, and any other value calls the Builder's a.
        return kind != 0
                ? ComponentRuntime.Builder.a(registrar)
                : ComponentRuntime.c(registrar);
    }
}
