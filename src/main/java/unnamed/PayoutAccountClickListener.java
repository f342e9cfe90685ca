/*
 * Serves four click handlers of CampaignComposePayoutAccountActivity through one
 * View.OnClickListener class. classId 0 to 2 route to the option, action and link handlers; any
 * other id routes to the continue handler. Each handler receives the activity and the clicked
 * view, so one listener object can serve several views with the same id.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.fundraising.campaign.CampaignComposePayoutAccountActivity;

public final class PayoutAccountClickListener implements View.OnClickListener {
    public final int classId;
    public final CampaignComposePayoutAccountActivity activity;

    /**
     * The activity sits in a final field, so it stays referenced for as long as any view keeps
     * this listener.
     */
    public PayoutAccountClickListener(CampaignComposePayoutAccountActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.classId) {
            case 0:
                CampaignComposePayoutAccountActivity.onOptionClicked(this.activity, view);
                return;
            case 1:
                CampaignComposePayoutAccountActivity.onActionClicked(this.activity, view);
                return;
            case 2:
                CampaignComposePayoutAccountActivity.onLinkClicked(this.activity, view);
                return;
            default:
                CampaignComposePayoutAccountActivity.onContinueClicked(this.activity, view);
                return;
        }
    }
}
