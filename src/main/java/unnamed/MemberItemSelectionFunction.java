/*
 * A two-argument Kotlin function that binds a member adapter and a label and, given an integer and
 * a MemberItem, calls onMemberChecked or onMemberClicked on
 * CampaignNonAdminSelectParticipantsActivity.MemberAdapter with the adapter, the label and both
 * arguments. Which target runs depends only on which constructor built the instance.
 */
package unnamed;

import com.bellenor.view.activities.fundraising.campaign.CampaignNonAdminSelectParticipantsActivity;

import kotlin.jvm.functions.Function2;

public final class MemberItemSelectionFunction implements Function2 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final CampaignNonAdminSelectParticipantsActivity.MemberAdapter adapter;
    public final String label;

    /**
     * Adapter-first argument order sets kind 0, routing calls to onMemberChecked.
     */
    public MemberItemSelectionFunction(CampaignNonAdminSelectParticipantsActivity.MemberAdapter adapter, String label) {
        this.kind = 0;
        this.adapter = adapter;
        this.label = label;
    }

    /**
     * Label-first argument order sets kind 1, so swapping the arguments at a call site changes
     * which handler runs.
     */
    public MemberItemSelectionFunction(String label, CampaignNonAdminSelectParticipantsActivity.MemberAdapter adapter) {
        this.kind = 1;
        this.label = label;
        this.adapter = adapter;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.kind) {
            case 0:
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.onMemberChecked(this.adapter, this.label, ((Integer) obj).intValue(), (CampaignNonAdminSelectParticipantsActivity.MemberItem) obj2);
            default:
                return CampaignNonAdminSelectParticipantsActivity.MemberAdapter.onMemberClicked(this.adapter, this.label, ((Integer) obj).intValue(), (CampaignNonAdminSelectParticipantsActivity.MemberItem) obj2);
        }
    }
}
