/*
 * Wraps a CampaignBlogPostActivity as a no-argument Function0 whose invoke() returns one of two
 * values computed from that activity: kind 0 returns what resolveBlogPost gives, and any other
 * kind returns what resolveCampaign gives.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignBlogPostActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignBlogPostLambda implements Function0 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final CampaignBlogPostActivity activity;

    public CampaignBlogPostLambda(CampaignBlogPostActivity campaignBlogPostActivity, int i) {
        kind = i;
        this.activity = campaignBlogPostActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 is tested, so every other value, negatives included, takes the default branch.
        switch (kind) {
            case 0:
                return CampaignBlogPostActivity.resolveBlogPost(this.activity);
            default:
                CampaignBlogPostActivity campaignBlogPostActivity = this.activity;
                return CampaignBlogPostActivity.resolveCampaign(campaignBlogPostActivity);
        }
    }
}
