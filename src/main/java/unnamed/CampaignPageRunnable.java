/*
 * Lets one Runnable class run either of two static actions on a CampaignPageActivity, chosen by
 * the int given at construction. Because run() returns nothing, the target's result is dropped.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class CampaignPageRunnable implements Runnable {
    public final CampaignPageActivity activity;
    public final int classId;

    public CampaignPageRunnable(CampaignPageActivity campaignPageActivity, int i) {
        this.classId = i;
        this.activity = campaignPageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Only 0 selects invalidateMenuAction. Every other value, such as 1 or -1, runs
        // disableThanksEmailConfirmed.
        switch (classId) {
            case 0:
                CampaignPageActivity.invalidateMenuAction(this.activity);
                return;
            default:
                CampaignPageActivity.disableThanksEmailConfirmed(this.activity);
                return;
        }
    }
}
