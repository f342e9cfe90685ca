/*
 * Lazy reader bound to the payment products activity. Each type reads one value through a static
 * activity method, so one class can feed several deferred initializers.
 */
package unnamed;

import com.bellenor.view.activities.SelectPaymentProductsActivity;

import kotlin.jvm.functions.Function0;

public final class SelectPaymentProductsAction implements Function0 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final SelectPaymentProductsActivity activity;

    public SelectPaymentProductsAction(SelectPaymentProductsActivity selectPaymentProductsActivity, int i) {
        this.type = i;
        this.activity = selectPaymentProductsActivity;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 3 read the post id, entry point, from-payment-widget and on-behalf-of
        // extras. The value 4, and all other values, return the post id for the view model.
        switch (this.type) {
            case 0:
                return SelectPaymentProductsActivity.readPostGidExtra(this.activity);
            case 1:
                return SelectPaymentProductsActivity.readEntryPointExtra(this.activity);
            case 2:
                return SelectPaymentProductsActivity.readFromPaymentWidgetExtra(this.activity);
            case 3:
                return SelectPaymentProductsActivity.readBehalfOfGidExtra(this.activity);
            default:
                return SelectPaymentProductsActivity.getPostGidForViewModel(this.activity);
        }
    }
}
