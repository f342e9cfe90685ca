/*
 * Zero-argument supplier bound to a super-draw prizes activity. invoke() returns whatever the
 * chosen static activity method produces, such as an image loader or a group key, so one class can
 * back several deferred values.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignSuperDrawPrizesActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignSuperDrawAction implements Function0 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final CampaignSuperDrawPrizesActivity activity;

    public CampaignSuperDrawAction(CampaignSuperDrawPrizesActivity campaignSuperDrawPrizesActivity, int i) {
        this.type = i;
        this.activity = campaignSuperDrawPrizesActivity;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 3 map, in that order, to the image loader, template, lazy value and
        // can-create-campaign reads. The value 4, and any value outside 0 to 3, returns the group
        // key.
        switch (this.type) {
            case 0:
                return CampaignSuperDrawPrizesActivity.createImageLoader(this.activity);
            case 1:
                return CampaignSuperDrawPrizesActivity.templateOf(this.activity);
            case 2:
                return CampaignSuperDrawPrizesActivity.computeLazyValue(this.activity);
            case 3:
                return CampaignSuperDrawPrizesActivity.readCanCreateCampaign(this.activity);
            default:
                return CampaignSuperDrawPrizesActivity.getGroupKey(this.activity);
        }
    }
}
