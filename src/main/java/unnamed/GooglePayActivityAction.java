/*
 * Holds a GooglePayPaymentMethodLauncherActivity as a no-argument Kotlin function; each invoke
 * passes it to one of two static methods of that activity and returns the result.
 */
package unnamed;

import com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncherActivity;

import kotlin.jvm.functions.Function0;

public final class GooglePayActivityAction implements Function0 {
    public final int index;
    public final GooglePayPaymentMethodLauncherActivity activity;

    public GooglePayActivityAction(GooglePayPaymentMethodLauncherActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Only 0 selects s; any other value selects r.
        switch (index) {
            case 0:
                return GooglePayPaymentMethodLauncherActivity.s(activity);
            default:
                return GooglePayPaymentMethodLauncherActivity.r(activity);
        }
    }
}
