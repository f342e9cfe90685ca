/*
 * Adapts a one-argument Kotlin function to four callbacks on CampaignComposeSettingsActivity:
 * promo-code validation success, promo-code validation failure, creator profile load and theme
 * list receipt. A fixed case index picks the callback. invoke casts the argument to the type that
 * callback takes and returns the activity's result unchanged.
 */
package unnamed;

import com.bellenor.model.entities.Profile;
import com.bellenor.sdk.domain.model.fundraising.ValidatePromoCodeResult;
import com.bellenor.view.activities.fundraising.campaign.CampaignComposeSettingsActivity;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class CampaignResultHandler implements Function1 {
    /**
     * Picks the callback. 0, 1 and 2 match explicit cases, and any other value, negatives
     * included, falls through to the themes handler.
     */
    public final int caseIndex;
    public final CampaignComposeSettingsActivity activity;

    public CampaignResultHandler(CampaignComposeSettingsActivity activity, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object value) {
        int caseIndex = this.caseIndex;
        CampaignComposeSettingsActivity activity = this.activity;
        switch(caseIndex) {
            case 0: {
                return CampaignComposeSettingsActivity.onPromoCodeValidated(activity, ((ValidatePromoCodeResult)value));
            }
            case 1: {
                return CampaignComposeSettingsActivity.onPromoCodeValidationFailed(activity, ((Throwable)value));
            }
            case 2: {
                return CampaignComposeSettingsActivity.onCreatorProfileLoaded(activity, ((Profile)value));
            }
        }

        // The cast is to a raw List, so the element type is not checked here.
        return CampaignComposeSettingsActivity.onThemesReceived(activity, ((List)value));
    }
}
