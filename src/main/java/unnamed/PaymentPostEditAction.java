/*
 * Holds a PaymentPostEditActivity so that static helpers on that class can be exposed as a
 * no-argument supplier; each invoke calls one helper with the activity and returns the result.
 */
package unnamed;

import com.bellenor.view.activities.PaymentPostEditActivity;

import kotlin.jvm.functions.Function0;

// Dispatches to one of several activity suppliers, selected by kind.
public final class PaymentPostEditAction implements Function0 {

    public final int kind;
    public final PaymentPostEditActivity activity;

    public PaymentPostEditAction(PaymentPostEditActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Kind 0 supplies the session provider factory, kind 1 the fee calculator, and every other
        // kind createDependency. The helper runs again on every call; nothing is cached here.
        return switch (this.kind) {
            case 0 -> PaymentPostEditActivity.sessionProviderFactory_delegate$lambda$12(this.activity);
            case 1 -> PaymentPostEditActivity.createFeeCalculator$lambda$5(this.activity);
            default -> PaymentPostEditActivity.createDependency(this.activity);
        };
    }
}
