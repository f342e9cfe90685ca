/*
 * Runnable that, when run, passes the captured CampaignPageActivity and Campaign.SalesInfo to one
 * of two static CampaignPageActivity methods chosen by variant. All three fields are final and are
 * set only in the constructor, so every run of one instance makes the same call.
 */
package unnamed;

import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class CampaignSalesInfoRunnable implements Runnable {
    public final int variant;
    public final CampaignPageActivity activity;
    public final Campaign.SalesInfo salesInfo;

    @Override // java.lang.Runnable
    public final void run() {
        // Only variant 0 selects D0. Every other value, including negatives, falls to i0.
        switch (this.variant) {
            case 0:
                CampaignPageActivity.D0(this.activity, this.salesInfo);
                break;
            default:
                CampaignPageActivity.i0(this.activity, this.salesInfo);
                break;
        }
    }

    public CampaignSalesInfoRunnable(CampaignPageActivity campaignPageActivity, Campaign.SalesInfo salesInfo, int i) {
        this.variant = i;
        this.activity = campaignPageActivity;
        this.salesInfo = salesInfo;
    }
}
