/*
 * Sends a click to one of two CancelReasonActivity handlers. A caseIndex of 0 calls
 * onCancelWithNotificationClick, and every other value calls onCancelWithoutNotificationClick.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.CancelReasonActivity;

public final class CancelReasonClickListener implements View.OnClickListener {
    public final CancelReasonActivity activity;
    public final int caseIndex;

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                CancelReasonActivity.onCancelWithNotificationClick(activity, view);
                break;
            // Any nonzero index, negative ones too, lands here.
            default:
                CancelReasonActivity.onCancelWithoutNotificationClick(activity, view);
        }
    }

    public CancelReasonClickListener(CancelReasonActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }
}
