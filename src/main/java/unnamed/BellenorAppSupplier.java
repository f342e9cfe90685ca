/*
 * Packs a BellenorApp and a selector into a zero-argument function. Each invoke forwards the app
 * to one of four static BellenorApp methods, chosen by the selector.
 */
package unnamed;

import com.bellenor.app.BellenorApp;

import kotlin.jvm.functions.Function0;

public final class BellenorAppSupplier implements Function0 {
    public final int kind;
    public final BellenorApp app;

    public BellenorAppSupplier(BellenorApp bellenorApp, int i) {
        this.kind = i;
        this.app = bellenorApp;
    }

    @Override
    public final Object invoke() {
        int i = this.kind;
        BellenorApp bellenorApp = this.app;
        // Selectors 0, 1 and 2 reach h, f and e. Every other value, negative ones included, falls
        // through to n.
        switch (i) {
            case 0:
                return BellenorApp.h(bellenorApp);
            case 1:
                return BellenorApp.f(bellenorApp);
            case 2:
                return BellenorApp.e(bellenorApp);
            default:
                return BellenorApp.n(bellenorApp);
        }
    }
}
