/*
 * Lets one View.OnClickListener class serve eight click handlers of PaymentPostEditActivity. The
 * selector given at construction decides which static handler onClick() calls, passing the stored
 * activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.PaymentPostEditActivity;

public final class PaymentPostEditClickListener implements View.OnClickListener {
    // Chooses which activity click handler runs.
    public final int selector;
    public final PaymentPostEditActivity activity;

    /**
     * The selector is not range-checked. Values outside 0 to 6, such as 7 or -1, all end in the
     * due-date handler.
     */
    public PaymentPostEditClickListener(PaymentPostEditActivity activity, int selector) {
        this.selector = selector;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        switch (selector) {
            case 0: {
                PaymentPostEditActivity.onPaymentTypeClick(activity, view);
                break;
            }
            case 1: {
                PaymentPostEditActivity.onPayoutAccountClick(activity, view);
                break;
            }
            case 2: {
                PaymentPostEditActivity.onSetBasePriceClick(activity, view);
                break;
            }
            case 3: {
                PaymentPostEditActivity.onBasePriceHelpClick(activity, view);
                break;
            }
            case 4: {
                PaymentPostEditActivity.onAddAttachmentClick(activity, view);
                break;
            }
            case 5: {
                PaymentPostEditActivity.onAddProductClick(activity, view);
                break;
            }
            case 6: {
                PaymentPostEditActivity.onDescriptionFocusClick(activity, view);
                break;
            }
            // Catch-all: a listener built with 7, or with any other unlisted value, runs the
            // due-date handler. A new handler added as case 7 would take over every listener
            // already built with 7.
            default: {
                PaymentPostEditActivity.onDueDateClick(activity, view);
                break;
            }
        }
    }
}
