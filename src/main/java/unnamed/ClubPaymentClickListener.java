/*
 * Routes a view click to one of two static handlers on ClubPaymentPickProductsActivity, passing
 * the bound activity and the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ClubPaymentPickProductsActivity;

public final class ClubPaymentClickListener
implements View.OnClickListener {
    // selects which handler of the activity is called
    public final int id;
    public final ClubPaymentPickProductsActivity activity;

    public ClubPaymentClickListener(ClubPaymentPickProductsActivity activity, int id) {
        this.id = id;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int id = this.id;
        ClubPaymentPickProductsActivity activity = this.activity;
        // Case 0 is empty and leaves the switch to reach handleFirstClick. Every other id, for
        // example 1 or 5, returns from the default branch after handleSecondClick.
        switch (id) {
            default: {
                ClubPaymentPickProductsActivity.handleSecondClick(activity, view);
                return;
            }
            case 0: 
        }
        ClubPaymentPickProductsActivity.handleFirstClick(activity, view);
    }
}
