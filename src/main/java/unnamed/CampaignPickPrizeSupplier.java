/*
 * Wraps a CampaignPickPrizeActivity and a fixed selector as a no-argument Kotlin function; each
 * invoke hands the stored activity to one of four static providers and returns its result.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignPickPrizeActivity;

import kotlin.jvm.functions.Function0;

public final class CampaignPickPrizeSupplier implements Function0 {
    public final int index;
    public final CampaignPickPrizeActivity activity;

    public CampaignPickPrizeSupplier(CampaignPickPrizeActivity activity, int index) {
        this.index = index;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // Values 0 to 2 pick the first three providers; any other value, negatives included,
        // reaches the fourth.
        switch (index) {
            case 0:
                return CampaignPickPrizeActivity.provideFirstValue(activity);
            case 1:
                return CampaignPickPrizeActivity.provideSecondValue(activity);
            case 2:
                return CampaignPickPrizeActivity.provideThirdValue(activity);
            default:
                return CampaignPickPrizeActivity.provideFourthValue(activity);
        }
    }
}
