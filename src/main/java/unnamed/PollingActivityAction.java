/*
 * Zero-argument callback bound to one PollingActivity that returns the result of one of three
 * static PollingActivity functions, chosen by variant.
 */
package unnamed;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import kotlin.jvm.functions.Function0;

public final class PollingActivityAction implements Function0 {
    public final int variant;
    public final PollingActivity activity;

    public PollingActivityAction(PollingActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.variant;
        PollingActivity pollingActivity = this.activity;
        // Variant 0 calls x and 1 calls s; every other value, such as 2 or -1, calls r.
        switch (i) {
            case 0:
                return PollingActivity.x(pollingActivity);
            case 1:
                return PollingActivity.s(pollingActivity);
            default:
                return PollingActivity.r(pollingActivity);
        }
    }
}
