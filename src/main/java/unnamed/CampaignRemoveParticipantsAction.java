/*
 * Wraps one of five no-argument actions on a captured remove-participants activity as a Function0,
 * picked by the selector. The activity stays reachable for as long as this instance is referenced,
 * because it is held in a final field.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignRemoveParticipantsActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignRemoveParticipantsAction implements Function0 {
    public final int variant;
    public final CampaignRemoveParticipantsActivity activity;

    public CampaignRemoveParticipantsAction(CampaignRemoveParticipantsActivity campaignRemoveParticipantsActivity, int i) {
        this.variant = i;
        this.activity = campaignRemoveParticipantsActivity;
    }

    @Override
    public final Object invoke() {
        // 0 to 3 pick the first four actions; any other value, including negatives, picks the
        // fifth.
        switch (this.variant) {
            case 0:
                return CampaignRemoveParticipantsActivity.firstAction(this.activity);
            case 1:
                return CampaignRemoveParticipantsActivity.secondAction(this.activity);
            case 2:
                return CampaignRemoveParticipantsActivity.thirdAction(this.activity);
            case 3:
                return CampaignRemoveParticipantsActivity.fourthAction(this.activity);
            default:
                return CampaignRemoveParticipantsActivity.fifthAction(this.activity);
        }
    }
}
