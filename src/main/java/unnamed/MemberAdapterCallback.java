/*
 * Two-argument callback tied to one MemberAdapter; invoke unboxes an Integer and casts a
 * MemberItem, then passes the adapter, the int and the item to MemberAdapter.a for id 0 or
 * MemberAdapter.c for any other id, returning that result.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;

import kotlin.jvm.functions.Function2;

// Dispatches to one of the MemberAdapter callbacks, chosen by id
public final class MemberAdapterCallback implements Function2 {
    public final int id;
    public final CampaignNonAdminSelectParticipantsActivity.MemberAdapter target;

    public MemberAdapterCallback(CampaignNonAdminSelectParticipantsActivity.MemberAdapter self, int id) {
        this.id = id;
        this.target = self;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        MemberAdapterCallback lambda = this;
        final int id = lambda.id;
        final CampaignNonAdminSelectParticipantsActivity.MemberAdapter self = lambda.target;
        // Both arguments are converted before the switch, so a null first argument throws
        // NullPointerException on unboxing and a non-MemberItem second argument throws
        // ClassCastException regardless of id.
        final int i = ((Integer) p1).intValue();
        final CampaignNonAdminSelectParticipantsActivity.MemberItem item = (CampaignNonAdminSelectParticipantsActivity.MemberItem) p2;
        switch (id) {
            case 0: {
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.a(self, i, item);
            }
            default: {
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.c(self, i, item);
            }
        }
    }
}
