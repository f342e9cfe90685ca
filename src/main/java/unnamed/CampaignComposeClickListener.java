/*
 * Routes a view click to one of nine static handlers on CampaignComposeSettingsActivity, picked by
 * the selector given at construction, so the same listener class can be attached to several views
 * of one activity. Each handler receives the captured activity and the view that was clicked.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;

public final class CampaignComposeClickListener implements View.OnClickListener {
    /**
     * Values 0 through 7 each name their own handler, for example 2 calls onIntroCloseClick and 6
     * calls onThemesReloadClick; 8 and any other value, including negatives, reach
     * onViewPrizesOrProductsClick.
     */
    public final int selector;
    public final CampaignComposeSettingsActivity activity;

    public CampaignComposeClickListener(CampaignComposeSettingsActivity campaignComposeSettingsActivity, int i) {
        this.selector = i;
        this.activity = campaignComposeSettingsActivity;
    }

    @Override
    public final void onClick(View view) {
        int i = this.selector;
        CampaignComposeSettingsActivity campaignComposeSettingsActivity = this.activity;
        // Each branch returns right after its handler, so exactly one handler runs per click.
        switch (i) {
            case 0:
                CampaignComposeSettingsActivity.onSuperdrawPrizeClick(campaignComposeSettingsActivity, view);
                return;
            case 1:
                CampaignComposeSettingsActivity.onSpotTheBallPrizeClick(campaignComposeSettingsActivity, view);
                return;
            case 2:
                CampaignComposeSettingsActivity.onIntroCloseClick(campaignComposeSettingsActivity, view);
                return;
            case 3:
                CampaignComposeSettingsActivity.onParticipantsViewClick(campaignComposeSettingsActivity, view);
                return;
            case 4:
                CampaignComposeSettingsActivity.onPeriodViewClick(campaignComposeSettingsActivity, view);
                return;
            case 5:
                CampaignComposeSettingsActivity.onReviewerViewClick(campaignComposeSettingsActivity, view);
                return;
            case 6:
                CampaignComposeSettingsActivity.onThemesReloadClick(campaignComposeSettingsActivity, view);
                return;
            case 7:
                CampaignComposeSettingsActivity.onActivityViewClick(campaignComposeSettingsActivity, view);
                return;
            default:
                CampaignComposeSettingsActivity.onViewPrizesOrProductsClick(campaignComposeSettingsActivity, view);
                return;
        }
    }
}
