/*
 * Routes an activity result back into PaymentDialogActivity by calling one of its static handlers
 * with the stored activity and the result cast to ActivityResult. Selector 0 goes to
 * forwardSelectAccountResult.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.activities.PaymentDialogActivity;

public final class PaymentDialogResultCallback implements ActivityResultCallback {
    // Chooses which activity handler receives the result.
    public final int selector;
    public final PaymentDialogActivity activity;

    public PaymentDialogResultCallback(PaymentDialogActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onActivityResult(Object result) {
        switch (selector) {
            case 0: {
                PaymentDialogActivity.forwardSelectAccountResult(activity, (ActivityResult) result);
                break;
            }
            default: {
                // Reached for any selector other than 0. In either branch, a result that is not an
                // ActivityResult throws ClassCastException.
                PaymentDialogActivity.forwardCardResultFinish(activity, (ActivityResult) result);
                break;
            }
        }
    }
}
