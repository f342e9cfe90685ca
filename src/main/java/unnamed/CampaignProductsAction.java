/*
 * Turns a CampaignProductsActivity into a no-argument Kotlin function. invoke passes the held
 * activity to one of seven static activity methods, chosen by the selector set at construction,
 * and returns that method's result.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignProductsActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignProductsAction implements Function0 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final CampaignProductsActivity activity;

    public CampaignProductsAction(CampaignProductsActivity campaignProductsActivity, int id) {
        this.id = id;
        this.activity = campaignProductsActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        CampaignProductsActivity campaignProductsActivity = this.activity;
        switch (id) {
            case 0:
                return CampaignProductsActivity.M(campaignProductsActivity);
            case 1:
                return CampaignProductsActivity.Q(campaignProductsActivity);
            case 2:
                return CampaignProductsActivity.O(campaignProductsActivity);
            case 3:
                return CampaignProductsActivity.N(campaignProductsActivity);
            case 4:
                // These two targets yield a primitive boolean, which is boxed so invoke can still
                // return an Object. Only ids 4 and 5 produce a Boolean.
                return Boolean.valueOf(CampaignProductsActivity.S(campaignProductsActivity));
            case 5:
                return Boolean.valueOf(CampaignProductsActivity.L(campaignProductsActivity));
            default:
                // Any selector outside 0 to 5 falls through to this call.
                return CampaignProductsActivity.R(campaignProductsActivity);
        }
    }
}
