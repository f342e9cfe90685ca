/*
 * Routes a highlight click from TextHelper to one of two static handlers on
 * CampaignCreateFlowStep2NotUKActivity, passing the activity and the clicked highlight index. The
 * selector fixed at construction decides which handler runs, and the listener keeps no other
 * state.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignCreateFlowStep2NotUKActivity;
import com.bellenor.view.helper.TextHelper;

public final class CampaignStep2HighlightClickListener
implements TextHelper.OnHighlightClickListener {
    // selects which activity handler receives the click
    public final int classId;
    public final CampaignCreateFlowStep2NotUKActivity activity;

    public CampaignStep2HighlightClickListener(CampaignCreateFlowStep2NotUKActivity campaignCreateFlowStep2NotUKActivity, int classId) {
        this.classId = classId;
        this.activity = campaignCreateFlowStep2NotUKActivity;
    }

    @Override
    public final void onHighlightClick(int highlightIndex) {
        int classId = this.classId;
        CampaignCreateFlowStep2NotUKActivity activity = this.activity;
        // A selector of 0 falls out of the empty case to onPrimaryHighlightClick. Every other
        // value, such as 1 or -1, goes to onSecondaryHighlightClick and returns early.
        switch (classId) {
            default: {
                CampaignCreateFlowStep2NotUKActivity.onSecondaryHighlightClick(activity, highlightIndex);
                return;
            }
            case 0: 
        }
        CampaignCreateFlowStep2NotUKActivity.onPrimaryHighlightClick(activity, highlightIndex);
    }
}
