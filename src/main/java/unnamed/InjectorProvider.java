/*
 * Adapts one Injector getter, chosen by id at construction, to the Provider interface. Each get
 * call invokes the getter again and returns its result; the provider itself keeps no value between
 * calls.
 */
package unnamed;

import io.intercom.android.sdk.Injector;
import io.intercom.android.sdk.Provider;

public final class InjectorProvider implements Provider {
    public final int methodId;
    public final Injector injector;

    public InjectorProvider(Injector injector, int methodId) {
        this.methodId = methodId;
        this.injector = injector;
    }

    @Override
    public final Object get() {
        switch (this.methodId) {
            case 0: return this.injector.getNexusClient();
            case 1: return this.injector.getUserUpdater();
            case 2: return this.injector.getApi();
            case 3: return this.injector.getUserIdentity();
            default: return this.injector.getMetricTracker();
        }
    }
}
