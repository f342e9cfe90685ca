/*
 * Returns one of nine values read from an AppIdentityInjector through its static accessors, chosen
 * by the selector given at construction. Each value is read only when invoke() runs. Selectors 0
 * to 7 each have a case.
 */
package unnamed;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

public final class AppIdentityProvider implements Function0 {
    // Chooses which injector value invoke() returns.
    public final int selector;
    public final AppIdentityInjector injector;

    public AppIdentityProvider(AppIdentityInjector injector, int selector) {
        this.selector = selector;
        this.injector = injector;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return AppIdentityInjector.o(injector);
            }
            case 1: {
                return AppIdentityInjector.k(injector);
            }
            case 2: {
                return AppIdentityInjector.e(injector);
            }
            case 3: {
                return AppIdentityInjector.n(injector);
            }
            case 4: {
                return AppIdentityInjector.d(injector);
            }
            case 5: {
                return AppIdentityInjector.f(injector);
            }
            case 6: {
                return AppIdentityInjector.l(injector);
            }
            case 7: {
                return AppIdentityInjector.a(injector);
            }
        }

        // Fallback for every selector outside 0 to 7, including 8 and negative values.
        return AppIdentityInjector.h(injector);
    }
}
