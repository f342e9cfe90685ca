/*
 * Adapts a CampaignPrizesActivity to a no-argument Kotlin function, so one class can stand for
 * three activity callbacks chosen by the integer given at construction. invoke reads that selector
 * and returns the result of the matching static activity method.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignPrizesActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignPrizesFunction0
implements Function0 {
    // selects which activity member is produced
    public final int classId;
    public final CampaignPrizesActivity activity;

    public CampaignPrizesFunction0(CampaignPrizesActivity campaignPrizesActivity, int classId) {
        this.classId = classId;
        this.activity = campaignPrizesActivity;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        CampaignPrizesActivity campaignPrizesActivity = this.activity;
        // Case 0 has no body and leaves the switch, so 0 reaches viewModel_delegate$lambda$2
        // below. 1 picks adapter_delegate$lambda$3, and any other value, including a negative one,
        // picks onCreate$lambda$1.
        switch (classId) {
            default: {
                return CampaignPrizesActivity.onCreate$lambda$1(campaignPrizesActivity);
            }
            case 1: {
                return CampaignPrizesActivity.adapter_delegate$lambda$3(campaignPrizesActivity);
            }
            case 0: 
        }
        return CampaignPrizesActivity.viewModel_delegate$lambda$2(campaignPrizesActivity);
    }
}
