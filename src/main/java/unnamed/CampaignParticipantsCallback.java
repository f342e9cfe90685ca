/*
 * Wraps one of two activity handlers as a Kotlin Function1 so it can be passed where a
 * one-argument lambda is expected. classId 0 forwards a Boolean to onAllSelectedChanged; any other
 * id forwards an Integer to onSelectedCountChanged.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;

import kotlin.jvm.functions.Function1;

public final class CampaignParticipantsCallback implements Function1 {
    public final int classId;
    public final CampaignNonAdminSelectParticipantsActivity activity;

    public CampaignParticipantsCallback(CampaignNonAdminSelectParticipantsActivity activity, int classId) {
        this.classId = classId;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object value) {
        // value is cast per branch, so a caller with id 0 must pass a Boolean and any other id an
        // Integer.
        switch (this.classId) {
            case 0:
                return CampaignNonAdminSelectParticipantsActivity.onAllSelectedChanged(this.activity, (Boolean) value);
            default:
                return CampaignNonAdminSelectParticipantsActivity.onSelectedCountChanged(this.activity, (Integer) value);
        }
    }
}
