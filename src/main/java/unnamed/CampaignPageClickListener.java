/*
 * Routes a click on a CampaignPageActivity view to one of eight static handlers on that activity.
 * The handler is chosen by the caseIndex fixed at construction, so one listener class serves
 * several buttons. Indexes 0 to 6 map to fixed handlers, and every other value goes to
 * openCreatorProfile.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class CampaignPageClickListener implements View.OnClickListener {
    public final CampaignPageActivity activity;
    public final int caseIndex;

    @Override // android.view.View$OnClickListener
    public final void onClick(View view) {
        switch (caseIndex) {
            case 0:
                CampaignPageActivity.howItWorksClick(activity, view);
                break;
            case 1:
                CampaignPageActivity.startCampaignClick(activity, view);
                break;
            case 2:
                CampaignPageActivity.messageParticipantsClick(activity, view);
                break;
            case 3:
                CampaignPageActivity.viewProductsClick(activity, view);
                break;
            case 4:
                CampaignPageActivity.editPayoutAccountClick(activity, view);
                break;
            case 5:
                CampaignPageActivity.customiseThanksEmailClick(activity, view);
                break;
            case 6:
                CampaignPageActivity.disableThanksEmailClick(activity, view);
                break;
            default:
                // Reached for index 7 and for any value outside 0 to 6, negative ones included.
                CampaignPageActivity.openCreatorProfile(activity, view);
        }
    }

    public CampaignPageClickListener(CampaignPageActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }
}
