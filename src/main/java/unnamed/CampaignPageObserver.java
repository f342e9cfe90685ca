/*
 * Feeds lifecycle Observer updates into CampaignPageActivity: the selector decides whether the
 * changed value is read as a Group or a Currency, and which activity callback receives it along
 * with the captured activity.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.Currency;
import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class CampaignPageObserver implements Observer {
    /**
     * 0 casts the value to Group for groupLoadedCallback. Any other value casts it to Currency for
     * currencyLoadedCallback, so a non-null value of the other type throws ClassCastException.
     */
    public final int selector;
    public final CampaignPageActivity activity;

    public CampaignPageObserver(CampaignPageActivity campaignPageActivity, int i) {
        this.selector = i;
        this.activity = campaignPageActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        int i = this.selector;
        CampaignPageActivity campaignPageActivity = this.activity;
        switch (i) {
            case 0:
                CampaignPageActivity.groupLoadedCallback(campaignPageActivity, (Group) obj);
                return;
            default:
                CampaignPageActivity.currencyLoadedCallback(campaignPageActivity, (Currency) obj);
                return;
        }
    }
}
