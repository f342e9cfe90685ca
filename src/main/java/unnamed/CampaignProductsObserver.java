/*
 * Connects an androidx.lifecycle Observer to one of two static handlers of
 * CampaignProductsActivity, chosen by an integer fixed at construction. Kind 0 casts each emitted
 * value to Group, and any other kind casts it to Currency. The kind must therefore match the
 * source the observer receives values from.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.fundraising.campaign.CampaignProductsActivity;

public final class CampaignProductsObserver implements Observer {
    public final int switching_field;
    public final CampaignProductsActivity activity;

    public CampaignProductsObserver(CampaignProductsActivity activity, int kind) {
        this.switching_field = kind;
        this.activity = activity;
    }

    @Override // androidx.lifecycle.Observer
    public final void onChanged(Object value) {
        int kind = this.switching_field;
        CampaignProductsActivity activity = this.activity;
        switch (kind) {
            case 0:
                CampaignProductsActivity.onGroupChanged(activity, (Group) value);
                return;
            default:
                CampaignProductsActivity.onCurrencyChanged(activity, (Currency) value);
                return;
        }
    }
}
