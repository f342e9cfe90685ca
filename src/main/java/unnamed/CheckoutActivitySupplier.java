/*
 * Lazily supplies either the checkout request or the view-model factory of a CheckoutActivity,
 * depending on the id.
 */
package unnamed;

import com.bellenor.feature.checkout.CheckoutActivity;

import kotlin.jvm.functions.Function0;

public final class CheckoutActivitySupplier
implements Function0 {
    public final int id;
    public final CheckoutActivity activity;

    public CheckoutActivitySupplier(CheckoutActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    /**
     * Id 0 reads the request, and any other id returns the view-model factory.
     */
    @Override
    public final Object invoke() {
        switch (this.id) {
            case 0: {
                return CheckoutActivity.getRequestFor(this.activity);
            }
        }
        return CheckoutActivity.getViewModelFactory(this.activity);
    }
}
