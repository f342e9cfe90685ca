/*
 * Adapts a LiveData Observer onto one of two static callbacks of
 * CampaignNonAdminSelectParticipantsActivity. The selector given at construction picks the
 * callback, and each emitted value is cast to the type that callback takes.
 */
package unnamed;

import androidx.lifecycle.Observer;

import com.bellenor.sdk.domain.model.group.Group;
import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;

import java.util.List;

public final class CampaignParticipantsObserver implements Observer {
    public final int switching_field;
    public final CampaignNonAdminSelectParticipantsActivity activity;

    public CampaignParticipantsObserver(CampaignNonAdminSelectParticipantsActivity campaignNonAdminSelectParticipantsActivity, int i) {
        this.switching_field = i;
        this.activity = campaignNonAdminSelectParticipantsActivity;
    }

    @Override
    public final void onChanged(Object obj) {
        // Selector 0 reads the value as a List, and every other selector, negative ones included,
        // reads it as a Group. A value of the wrong type throws ClassCastException.
        switch (this.switching_field) {
            case 0:
                CampaignNonAdminSelectParticipantsActivity.L(this.activity, (List) obj);
                return;
            default:
                CampaignNonAdminSelectParticipantsActivity.P(this.activity, (Group) obj);
                return;
        }
    }
}
