/*
 * Serves two roles for MessageInviteesActivity. As a profile validator, it answers whether a
 * profile id passes, using the invitee check for id 0 or the standard eligibility check for any
 * other id. As a section list visitor, it counts underage invitees.
 */
package unnamed;

import com.bellenor.view.activities.MessageInviteesActivity;
import com.bellenor.view.adapters.BaseInviteesAdapter;
import com.bellenor.view.adapters.SectionListAdapter;

public final class MessageInviteesCallbacks implements BaseInviteesAdapter.Invitee.ProfileValidator, SectionListAdapter.Visitor {
    public final int id;
    public final MessageInviteesActivity activity;

    @Override
    public boolean isValidProfile(String profileId) {
        switch (this.id) {
            case 0: {
                return MessageInviteesActivity.isValidInviteeProfile(this.activity, profileId);
            }
            default: {
                return MessageInviteesActivity.isStandardEligible(this.activity, profileId);
            }
        }
    }

    @Override
    public void visit(Object object) {
        // Visit does not read the id, and every visited item must be an invitee; any other type
        // throws ClassCastException.
        MessageInviteesActivity.countUnderageInvitee(this.activity, (BaseInviteesAdapter.Invitee)object);
    }

    public MessageInviteesCallbacks(MessageInviteesActivity messageInviteesActivity, int n) {
        this.id = n;
        this.activity = messageInviteesActivity;
    }
}
