/*
 * Wraps a CampaignComposeSalesPageActivity in a Runnable that forwards it to one of three static
 * activity tasks, chosen by an index fixed at construction, so one class serves all three.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSalesPageActivity;

public final class CampaignComposeSalesPageRunnable implements Runnable {

    public final int index;

    public final CampaignComposeSalesPageActivity activity;

    public CampaignComposeSalesPageRunnable(CampaignComposeSalesPageActivity campaignComposeSalesPageActivity, int index) {
        this.index = index;
        this.activity = campaignComposeSalesPageActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.index) {
            case 0:
                CampaignComposeSalesPageActivity.runFirstTask(this.activity);
                return;
            case 1:
                CampaignComposeSalesPageActivity.runSecondTask(this.activity);
                return;
            // Every index other than 0 and 1, negatives included, runs the third task.
            default:
                CampaignComposeSalesPageActivity.runThirdTask(this.activity);
                return;
        }
    }
}
