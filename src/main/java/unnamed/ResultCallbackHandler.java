/*
 * Adapts an activity result callback for a Stripe GooglePayPaymentMethodLauncher result. It casts
 * the incoming object to the launcher's Result and hands it, with the stored ResultCallback, to
 * one of three static methods on GooglePayPaymentMethodLauncher picked by the index set at
 * construction. Indices 0 and 1 choose fixed targets, and any other index uses the third.
 */
package unnamed;

public final class ResultCallbackHandler implements androidx.activity.result.ActivityResultCallback {
    public final int $CurrentIndex;
    /**
     * Passed unchanged to whichever static method runs. This class never calls it directly.
     */
    public final com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.ResultCallback resultCallback;

    public ResultCallbackHandler(com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.ResultCallback resultCallback, int i) {
        this.$CurrentIndex = i;
        this.resultCallback = resultCallback;
    }

    @Override
    public final void onActivityResult(Object obj) {
        int i$CurrentIndex = this.$CurrentIndex;
        com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.ResultCallback resultCallback = this.resultCallback;
        // The cast happens before the switch, so an object of another type throws
        // ClassCastException whatever the index. A null result passes the cast and is forwarded as
        // null.
        com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Result result = (com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.Result) obj;
        switch (i$CurrentIndex) {
            case 0:
                com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.c(resultCallback, result);
                return;
            case 1:
                com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.a(resultCallback, result);
                return;
            default:
                com.stripe.android.googlepaylauncher.GooglePayPaymentMethodLauncher.b(resultCallback, result);
                return;
        }
    }
}
