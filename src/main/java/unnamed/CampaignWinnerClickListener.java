/*
 * Routes a click on a campaign winner entry to one of two static handlers on CampaignPageActivity,
 * passing the activity, the winner and the clicked view; the variant fixed at construction picks
 * which handler runs.
 */
package unnamed;

import android.view.View;

import com.bellenor.sdk.domain.model.fundraising.Campaign;
import com.bellenor.view.activities.fundraising.campaign.CampaignPageActivity;

public final class CampaignWinnerClickListener implements View.OnClickListener {
    public final int variant;
    public final CampaignPageActivity activity;
    public final Campaign.Winner winner;

    public CampaignWinnerClickListener(CampaignPageActivity campaignPageActivity, Campaign.Winner winner, int variant) {
        this.variant = variant;
        this.activity = campaignPageActivity;
        this.winner = winner;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View v) {
        // Only 0 selects callWinner; any other variant, such as 1 or -3, falls to mailWinner.
        switch (this.variant) {
            case 0:
                CampaignPageActivity.callWinner(this.activity, this.winner, v);
                return;
            default:
                CampaignPageActivity.mailWinner(this.activity, this.winner, v);
                return;
        }
    }
}
