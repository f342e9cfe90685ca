/*
 * Implements Firebase's Provider by putting off one of two lookups until get is called. Selector 0
 * treats the source as a String for ComponentDiscovery.a; any other value treats it as a
 * FirebaseApp for FirebaseInstallations.e.
 */
package unnamed;

import com.google.firebase.FirebaseApp;
import com.google.firebase.components.ComponentDiscovery;
import com.google.firebase.inject.Provider;
import com.google.firebase.installations.FirebaseInstallations;

public final class ProviderGetter implements Provider {
    public final int selector;
    /**
     * Held as Object, so a source of the wrong type surfaces only when get runs, as a
     * ClassCastException.
     */
    public final Object source;

    public ProviderGetter(Object obj, int i) {
        this.selector = i;
        this.source = obj;
    }

    @Override
    public final Object get() {
        switch (selector) {
            case 0:
                return ComponentDiscovery.a((String) source);
            default:
                return FirebaseInstallations.e((FirebaseApp) source);
        }
    }
}
