/*
 * A zero-argument Kotlin function that holds a CampaignThanksHeaderImageView and, when invoked,
 * returns the result of one of three static methods on that view's class, chosen by an integer set
 * at construction.
 */
package unnamed;

import com.bellenor.view.widgets.fundraising.campaign.CampaignThanksHeaderImageView;

import kotlin.jvm.functions.Function0;

public final class CampaignThanksHeaderImageSupplier implements Function0 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final CampaignThanksHeaderImageView view;

    public CampaignThanksHeaderImageSupplier(CampaignThanksHeaderImageView view, int kind) {
        this.kind = kind;
        this.view = view;
    }

    @Override
    public final Object invoke() {
        // Only kinds 0 and 1 are matched explicitly; every other value, including negatives, falls
        // to createCurrencyTarget.
        switch (this.kind) {
            case 0:
                return CampaignThanksHeaderImageView.createBinding(this.view);
            case 1:
                return CampaignThanksHeaderImageView.createPlaceholder(this.view);
            default:
                return CampaignThanksHeaderImageView.createCurrencyTarget(this.view);
        }
    }
}
