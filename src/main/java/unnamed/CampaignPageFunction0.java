/*
 * Supplies a value on demand for a CampaignPageActivity: invoke hands the captured activity to one
 * of three static activity methods, picked by the constructor's index, and returns that method's
 * result unchanged.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignPageFunction0 implements Function0 {

    public final CampaignPageActivity activity;

    public final int index;

    public CampaignPageFunction0(CampaignPageActivity campaignPageActivity, int index) {
        this.index = index;
        this.activity = campaignPageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.index;
        CampaignPageActivity campaignPageActivity = this.activity;
        switch (index) {
            case 0:
                return CampaignPageActivity.firstLazyValue(campaignPageActivity);
            case 1:
                return CampaignPageActivity.secondLazyValue(campaignPageActivity);
            // Any index besides 0 and 1, negatives included, yields the third value.
            default:
                return CampaignPageActivity.thirdLazyValue(campaignPageActivity);
        }
    }
}
