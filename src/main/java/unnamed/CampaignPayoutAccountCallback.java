/*
 * Serves as both callbacks of a payout-account save: it is the success handler when type is 0 and
 * the failure handler otherwise. Each branch forwards the received value together with the held
 * activity.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignEditPayoutAccountActivity;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;

public final class CampaignPayoutAccountCallback implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final CampaignEditPayoutAccountActivity activity;

    public CampaignPayoutAccountCallback(CampaignEditPayoutAccountActivity campaignEditPayoutAccountActivity, int i) {
        this.type = i;
        this.activity = campaignEditPayoutAccountActivity;
    }

    @Override
    public final Object invoke(Object obj) {
        int i = this.type;
        CampaignEditPayoutAccountActivity activity = this.activity;
        // The cast depends on type: 0 expects a Unit result and any other value expects a
        // Throwable. A wrong kind of argument raises ClassCastException before the activity method
        // runs.
        switch (i) {
            case 0:
                return CampaignEditPayoutAccountActivity.handleSaveSucceeded(activity, (Unit) obj);
            default:
                return CampaignEditPayoutAccountActivity.handleSaveFailed(activity, (Throwable) obj);
        }
    }
}
