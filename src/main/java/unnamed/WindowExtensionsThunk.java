/*
 * Defers one of two static SafeWindowExtensionsProvider calls on a captured provider until invoke.
 * Selector 0 picks a and any other value picks b.
 */
package unnamed;

import androidx.window.SafeWindowExtensionsProvider;

import kotlin.jvm.functions.Function0;

public final class WindowExtensionsThunk implements Function0 {
    public final int variant;
    /**
     * Captured once and passed to whichever call the selector picks on every invoke.
     */
    public final SafeWindowExtensionsProvider provider;

    public WindowExtensionsThunk(SafeWindowExtensionsProvider safeWindowExtensionsProvider, int i) {
        this.variant = i;
        this.provider = safeWindowExtensionsProvider;
    }

    @Override
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return SafeWindowExtensionsProvider.a(this.provider);
            default:
                return SafeWindowExtensionsProvider.b(this.provider);
        }
    }
}
