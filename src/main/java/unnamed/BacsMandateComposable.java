/*
 * Binds a BacsMandateConfirmationActivity to a Function2, so one of five of the activity's static
 * functions runs with the Composer and int the caller supplies. The kind given at construction
 * chooses the function, and all five share the same activity.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.bacs.BacsMandateConfirmationActivity;

import kotlin.jvm.functions.Function2;

public final class BacsMandateComposable implements Function2 {
    public final BacsMandateConfirmationActivity activity;
    public final int kind;

    public BacsMandateComposable(BacsMandateConfirmationActivity bacsMandateConfirmationActivity, int i) {
        this.kind = i;
        this.activity = bacsMandateConfirmationActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int i = this.kind;
        BacsMandateConfirmationActivity bacsMandateConfirmationActivity = this.activity;
        // Both arguments are cast before the switch, so every kind needs a Composer and a non-null
        // Integer.
        Composer composer = (Composer) obj;
        int intValue = ((Integer) obj2).intValue();
        switch (i) {
            case 0:
                return BacsMandateConfirmationActivity.s(bacsMandateConfirmationActivity, composer, intValue);
            case 1:
                return BacsMandateConfirmationActivity.v(bacsMandateConfirmationActivity, composer, intValue);
            case 2:
                return BacsMandateConfirmationActivity.w(bacsMandateConfirmationActivity, composer, intValue);
            case 3:
                return BacsMandateConfirmationActivity.B(bacsMandateConfirmationActivity, composer, intValue);
            // Kind 4 and any value outside 0 to 3 reach u.
            default:
                return BacsMandateConfirmationActivity.u(bacsMandateConfirmationActivity, composer, intValue);
        }
    }
}
