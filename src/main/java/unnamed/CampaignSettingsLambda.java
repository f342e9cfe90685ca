/*
 * Function0 that, on invoke, passes its CampaignComposeSettingsActivity to one of two static
 * methods picked by variant and returns that method's result unchanged.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignSettingsLambda implements Function0 {
    public final int variant;
    public final CampaignComposeSettingsActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 selects N and any other value selects W, so a mistyped variant still runs W
        // rather than failing.
        switch (this.variant) {
            case 0:
                return CampaignComposeSettingsActivity.N(this.activity);
            default:
                return CampaignComposeSettingsActivity.W(this.activity);
        }
    }

    public CampaignSettingsLambda(CampaignComposeSettingsActivity campaignComposeSettingsActivity, int i) {
        this.variant = i;
        this.activity = campaignComposeSettingsActivity;
    }
}
