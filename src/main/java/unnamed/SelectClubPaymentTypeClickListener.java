/*
 * Handles clicks for the two payment choices of a SelectClubPaymentTypeView with one listener
 * class; the selector fixed at construction picks pay-now or instalment and forwards the view and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.widgets.SelectClubPaymentTypeView;

public final class SelectClubPaymentTypeClickListener implements View.OnClickListener {
    public final int index;
    public final SelectClubPaymentTypeView paymentTypeView;

    public SelectClubPaymentTypeClickListener(SelectClubPaymentTypeView paymentTypeView, int index) {
        this.index = index;
        this.paymentTypeView = paymentTypeView;
    }

    @Override
    public final void onClick(View view) {
        // Anything but 0 counts as instalment.
        switch (index) {
            case 0:
                SelectClubPaymentTypeView.onPayNowClicked(paymentTypeView, view);
                return;
            default:
                SelectClubPaymentTypeView.onInstalmentClicked(paymentTypeView, view);
                return;
        }
    }
}
