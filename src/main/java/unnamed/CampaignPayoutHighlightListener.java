/*
 * Routes a tap on a highlighted span of campaign payout account text to one of three click
 * handlers on CampaignComposePayoutAccountActivity, chosen by the index fixed at construction, and
 * passes the tapped highlight's number through unchanged.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;
import com.bellenor.view.helper.TextHelper;

public final class CampaignPayoutHighlightListener implements TextHelper.OnHighlightClickListener {
    public final int index;
    public final CampaignComposePayoutAccountActivity activity;

    public CampaignPayoutHighlightListener(CampaignComposePayoutAccountActivity campaignComposePayoutAccountActivity, int n) {
        this.index = n;
        this.activity = campaignComposePayoutAccountActivity;
    }

    @Override
    public final void onHighlightClick(int n) {
        CampaignComposePayoutAccountActivity campaignComposePayoutAccountActivity = this.activity;
        // Only 1 and 0 have their own branches, so any other value, such as 2 or -1, falls through
        // to onUkTermsLinkClicked.
        switch (this.index) {
            case 1: {
                CampaignComposePayoutAccountActivity.onHelpLinkClicked(campaignComposePayoutAccountActivity, n);
                return;
            }
            case 0: {
                CampaignComposePayoutAccountActivity.onTermsLinkClicked(campaignComposePayoutAccountActivity, n);
                return;
            }
        }
        CampaignComposePayoutAccountActivity.onUkTermsLinkClicked(campaignComposePayoutAccountActivity, n);
    }
}
