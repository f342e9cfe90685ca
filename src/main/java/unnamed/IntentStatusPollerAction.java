/*
 * Binds a PaymentConfiguration into a no-argument function that, when invoked, passes it to one of
 * two static DefaultIntentStatusPoller helpers and returns that helper's result.
 */
package unnamed;

import com.stripe.android.PaymentConfiguration;
import com.stripe.android.polling.DefaultIntentStatusPoller;

import kotlin.jvm.functions.Function0;

// Dispatches to one of two intent status poller suppliers, selected by kind.
public final class IntentStatusPollerAction implements Function0 {

    public final int kind;
    public final PaymentConfiguration configuration;

    public IntentStatusPollerAction(PaymentConfiguration configuration, int kind) {
        this.kind = kind;
        this.configuration = configuration;
    }

    @Override
    public final Object invoke() {
        // Kind 0 uses helper a and every other kind uses b; the configuration is passed on each
        // invoke, not consumed at construction.
        return switch (this.kind) {
            case 0 -> DefaultIntentStatusPoller.a(this.configuration);
            default -> DefaultIntentStatusPoller.b(this.configuration);
        };
    }
}
