/*
 * Wraps one of two static ComposerImpl functions as a no-argument Function0 bound to a single
 * ComposerImpl, with the selector set at construction choosing which one.
 */
package unnamed;

import androidx.compose.runtime.ComposerImpl;

import kotlin.jvm.functions.Function0;

public final class ComposerImplInvoker implements Function0 {

    public final ComposerImpl impl;
    public final int selector;

    public ComposerImplInvoker(ComposerImpl composerImpl, int i) {
        this.selector = i;
        this.impl = composerImpl;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        ComposerImpl composerImpl = this.impl;
        // Only selector 0 reaches ComposerImpl.b; every other value goes to ComposerImpl.a.
        switch (i) {
            case 0:
                return ComposerImpl.b(composerImpl);
            default:
                return ComposerImpl.a(composerImpl);
        }
    }
}
