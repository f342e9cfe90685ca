/*
 * Lets one listener class serve several views of CampaignCreateFlowStep2NotUKActivity: the
 * selector fixed at construction decides which of four static handlers receives the activity and
 * the clicked view.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2NotUKActivity;

public final class CampaignStep2ClickListener implements View.OnClickListener {
    public final int index;
    public final CampaignCreateFlowStep2NotUKActivity activity;

    public CampaignStep2ClickListener(CampaignCreateFlowStep2NotUKActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final void onClick(View view) {
        // 0 to 2 pick the first three handlers; every other value, negative or above 2, runs the
        // fourth, so no selector goes unhandled.
        switch (index) {
            case 0:
                CampaignCreateFlowStep2NotUKActivity.onFirstViewClick(activity, view);
                return;
            case 1:
                CampaignCreateFlowStep2NotUKActivity.onSecondViewClick(activity, view);
                return;
            case 2:
                CampaignCreateFlowStep2NotUKActivity.onThirdViewClick(activity, view);
                return;
            default:
                CampaignCreateFlowStep2NotUKActivity.onFourthViewClick(activity, view);
                return;
        }
    }
}
