/*
 * Click listener that passes the clicked view, together with the stored activity, to one of two
 * static handlers on ClubPaymentReviewOrderActivity.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;

public final class ClubPaymentOrderClickListener implements View.OnClickListener {
    public final int type;
    public final ClubPaymentReviewOrderActivity activity;

    public ClubPaymentOrderClickListener(ClubPaymentReviewOrderActivity clubPaymentReviewOrderActivity, int type) {
        this.type = type;
        this.activity = clubPaymentReviewOrderActivity;
    }

    @Override
    public final void onClick(View view) {
        // Tag 0 routes to onTransactionFeeClick and every other value to onReviewClick. Two
        // buttons therefore need two instances with different tags.
        switch (this.type) {
            case 0:
                ClubPaymentReviewOrderActivity.onTransactionFeeClick(this.activity, view);
                return;
            default:
                ClubPaymentReviewOrderActivity.onReviewClick(this.activity, view);
                return;
        }
    }
}
