/*
 * Compose callback bound to a PollingActivity. It casts its arguments to a Composer and an
 * Integer, passes them with the activity to PollingActivity.w when the selector is 0 or to
 * PollingActivity.t for any other selector, and returns that call's result.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.polling.PollingActivity;

import kotlin.jvm.functions.Function2;

public final class PollingActivityComposable implements Function2 {
    public final int $className;
    public final PollingActivity activity;

    public PollingActivityComposable(PollingActivity pollingActivity, int i) {
        this.$className = i;
        this.activity = pollingActivity;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int i = this.$className;
        PollingActivity pollingActivity = this.activity;
        final Composer composer = (Composer) p1;
        // A null p2 throws NullPointerException here on unboxing.
        int intValue = (Integer) p2;
        if (i == 0) {
            Object result = PollingActivity.w(pollingActivity, composer, intValue);
            return result;
        } else {
            Object result2 = PollingActivity.t(pollingActivity, composer, intValue);
            return result2;
        }
    }
}
