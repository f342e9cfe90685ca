/*
 * Wraps one Application and a kind code into a no-argument Kotlin function, so a caller can hold a
 * deferred supplier that calls a static helper and returns its result only when invoked.
 */
package unnamed;

import android.app.Application;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherViewModel;

import io.intercom.android.sdk.AppIdentityInjector;

import kotlin.jvm.functions.Function0;

// Dispatches to one of two application-based suppliers, selected by kind.
public final class ApplicationAction implements Function0 {

    public final int kind;
    public final Application application;

    public ApplicationAction(Application application, int kind) {
        this.kind = kind;
        this.application = application;
    }

    @Override
    public final Object invoke() {
        // Kind 0 goes to AppIdentityInjector; every other value, negatives included, goes to the
        // Google Pay view model factory helper.
        return switch (this.kind) {
            case 0 -> AppIdentityInjector.i(this.application);
            default -> GooglePayPaymentMethodLauncherViewModel.Factory.a(this.application);
        };
    }
}
