/*
 * Click listener that hands each click, together with the clicked view, to one of two static
 * methods on the campaign step-two activity. Which method runs is fixed by a selector set at
 * construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2UKActivity;

public final class CampaignStep2ClickListener2 implements View.OnClickListener {
    /**
     * A selector of 0 routes clicks to g0, and every other value, negative ones included, routes
     * them to h0.
     */
    public final int selector;
    public final CampaignCreateFlowStep2UKActivity activity;

    public CampaignStep2ClickListener2(CampaignCreateFlowStep2UKActivity campaignCreateFlowStep2UKActivity, int i) {
        this.selector = i;
        this.activity = campaignCreateFlowStep2UKActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int i = this.selector;
        CampaignCreateFlowStep2UKActivity campaignCreateFlowStep2UKActivity = this.activity;
        // The view is passed on unchanged, so the target receives exactly the view that was
        // clicked.
        switch (i) {
            case 0:
                CampaignCreateFlowStep2UKActivity.g0(campaignCreateFlowStep2UKActivity, view);
                return;
            default:
                CampaignCreateFlowStep2UKActivity.h0(campaignCreateFlowStep2UKActivity, view);
                return;
        }
    }
}
