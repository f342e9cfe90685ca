/*
 * Implements Function0 bound to one ClubPaymentPickProductsActivity; each invoke() calls one of
 * four static handlers on that activity, chosen by id, and returns its result.
 */
package unnamed;

import com.bellenor.view.activities.ClubPaymentPickProductsActivity;

import kotlin.jvm.functions.Function0;

public final class ClubPaymentPickProductsFunction0 implements Function0 {
    public final int id;
    public final ClubPaymentPickProductsActivity input0;

    public ClubPaymentPickProductsFunction0(ClubPaymentPickProductsActivity clubPaymentPickProductsActivity, int id) {
        this.id = id;
        this.input0 = clubPaymentPickProductsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 2 map one to one; 3 and every other value, negatives too, reach onConfirm, so
        // any id outside 0 to 2 is handled as onConfirm.
        switch (this.id) {
            case 0:
                return ClubPaymentPickProductsActivity.onPrimaryClick(this.input0);
            case 1:
                return ClubPaymentPickProductsActivity.onSecondaryClick(this.input0);
            case 2:
                return ClubPaymentPickProductsActivity.onDismiss(this.input0);
            default:
                return ClubPaymentPickProductsActivity.onConfirm(this.input0);
        }
    }
}
