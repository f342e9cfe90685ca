/*
 * Wraps a CampaignNonAdminSelectParticipantsActivity as a Function0 that, on each invoke(), calls
 * one of four static resolve methods with the activity and returns the result unchanged. Both
 * fields are final, so the int chosen at construction fixes the target for the object's whole
 * life.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignParticipantsLambda implements Function0 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final CampaignNonAdminSelectParticipantsActivity activity;

    public CampaignParticipantsLambda(CampaignNonAdminSelectParticipantsActivity campaignNonAdminSelectParticipantsActivity, int i) {
        kind = i;
        this.activity = campaignNonAdminSelectParticipantsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Kinds 0, 1 and 2 map to the campaign, participants and selected-participants resolvers;
        // any other value, such as 3 or -1, reaches resolveViewModel.
        switch (kind) {
            case 0:
                return CampaignNonAdminSelectParticipantsActivity.resolveCampaign(this.activity);
            case 1:
                return CampaignNonAdminSelectParticipantsActivity.resolveParticipants(this.activity);
            case 2:
                CampaignNonAdminSelectParticipantsActivity campaignNonAdminSelectParticipantsActivity = this.activity;
                return CampaignNonAdminSelectParticipantsActivity.resolveSelectedParticipants(campaignNonAdminSelectParticipantsActivity);
            default:
                return CampaignNonAdminSelectParticipantsActivity.resolveViewModel(this.activity);
        }
    }
}
