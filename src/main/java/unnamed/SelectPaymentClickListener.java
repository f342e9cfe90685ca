/*
 * Routes a click to one of two static handlers on SelectPaymentMandatoryActivity, passing the
 * activity and the clicked view. Kind 0 calls onRequiredOptionClickListener and any other kind
 * calls onOptionalOptionClickListener.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.SelectPaymentMandatoryActivity;

public final class SelectPaymentClickListener implements View.OnClickListener {
    /**
     * Fixed at construction, and only 0 is told apart, so 1, 2 or -1 all reach the optional-option
     * handler.
     */
    public final int kind;
    public final SelectPaymentMandatoryActivity activity;

    public SelectPaymentClickListener(SelectPaymentMandatoryActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        int kind = this.kind;
        SelectPaymentMandatoryActivity activity = this.activity;
        switch (kind) {
            case 0:
                SelectPaymentMandatoryActivity.onRequiredOptionClickListener(activity, view);
                return;
            default:
                SelectPaymentMandatoryActivity.onOptionalOptionClickListener(activity, view);
                return;
        }
    }
}
