/*
 * Routes a view click to one of three static handlers on the campaign blog post activity, passing
 * the held activity and the clicked view. The int given at construction fixes the handler for the
 * listener's whole lifetime.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignBlogPostActivity;

public final class CampaignBlogPostClickListener implements View.OnClickListener {
    // Selects which target method onClick() dispatches to.
    public final int type;
    public final CampaignBlogPostActivity activity;

    public CampaignBlogPostClickListener(CampaignBlogPostActivity campaignBlogPostActivity, int i) {
        this.type = i;
        this.activity = campaignBlogPostActivity;
    }

    @Override
    public final void onClick(View view) {
        // Value 0 goes to the visibility toggle and 1 to the first button handler. Every other
        // value goes to the second button handler.
        switch (this.type) {
            case 0:
                CampaignBlogPostActivity.toggleControllerVisibility(this.activity, view);
                break;
            case 1:
                CampaignBlogPostActivity.invokeButton1Click(this.activity, view);
                break;
            default:
                CampaignBlogPostActivity.invokeButton2Click(this.activity, view);
                break;
        }
    }
}
