/*
 * Wraps a payment confirmation activity in a no-argument callback whose body is chosen by an
 * integer fixed at construction. Each call to invoke passes the stored activity to one of three
 * static methods on that activity class and returns that method's result unchanged.
 */
package unnamed;

import com.stripe.android.payments.paymentlauncher.PaymentLauncherConfirmationActivity;

import kotlin.jvm.functions.Function0;

public final class ActivityCallbackDispatcher implements Function0 {
    public final int selector;
    public final PaymentLauncherConfirmationActivity activity;

    public ActivityCallbackDispatcher(PaymentLauncherConfirmationActivity paymentLauncherConfirmationActivity, int selector) {
        this.selector = selector;
        this.activity = paymentLauncherConfirmationActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int selector = this.selector;
        PaymentLauncherConfirmationActivity paymentLauncherConfirmationActivity = this.activity;
        // Only 0 and 1 are matched explicitly; every other value, not just 2, falls through to the
        // default branch.
        switch (selector) {
            case 0:
                return PaymentLauncherConfirmationActivity.t(paymentLauncherConfirmationActivity);
            case 1:
                return PaymentLauncherConfirmationActivity.u(paymentLauncherConfirmationActivity);
            default:
                return PaymentLauncherConfirmationActivity.r(paymentLauncherConfirmationActivity);
        }
    }
}
