/*
 * Wraps a BacsMandateConfirmationActivity in a Function0 so it can be handed out as a no-argument
 * action. Kind selects one of four static calls on that activity, and invoke returns that call's
 * result.
 */
package unnamed;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

import kotlin.jvm.functions.Function0;

public final class BacsMandateAction
implements Function0 {
    public final int kind;
    public final BacsMandateConfirmationActivity activity;

    public BacsMandateAction(BacsMandateConfirmationActivity bacsMandateConfirmationActivity, int n) {
        this.kind = n;
        this.activity = bacsMandateConfirmationActivity;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        BacsMandateConfirmationActivity bacsMandateConfirmationActivity = this.activity;
        // The mapping is 0 to r, 1 to y, and 2 to t; any other value, such as 3, falls to the
        // default z. Only one call runs per invoke.
        switch (n) {
            default: {
                return BacsMandateConfirmationActivity.z(bacsMandateConfirmationActivity);
            }
            case 2: {
                return BacsMandateConfirmationActivity.t(bacsMandateConfirmationActivity);
            }
            case 1: {
                return BacsMandateConfirmationActivity.y(bacsMandateConfirmationActivity);
            }
            case 0: 
        }
        return BacsMandateConfirmationActivity.r(bacsMandateConfirmationActivity);
    }
}
