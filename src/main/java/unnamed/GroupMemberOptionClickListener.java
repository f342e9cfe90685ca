/*
 * Forwards an option tap on a PersonItemView to GroupMembersActivity, choosing
 * handleMemberOptionClick for variant 0 and handleAdminOptionClick for every other variant.
 */
package unnamed;

import com.bellenor.view.activities.GroupMembersActivity;
import com.bellenor.view.widgets.PersonItemView;

public final class GroupMemberOptionClickListener implements PersonItemView.OnOptionClickListener {
    public final int variant;
    public final GroupMembersActivity activity;

    public GroupMemberOptionClickListener(GroupMembersActivity groupMembersActivity, int variant) {
        this.variant = variant;
        this.activity = groupMembersActivity;
    }

    @Override // com.bellenor.view.widgets.PersonItemView.OnOptionClickListener
    public final void onOptionClick(PersonItemView personItemView) {
        // The tapped PersonItemView is passed through unchanged with the stored activity, so the
        // handler receives the tapped row as well as the activity.
        switch (this.variant) {
            case 0:
                GroupMembersActivity.handleMemberOptionClick(this.activity, personItemView);
                return;
            default:
                GroupMembersActivity.handleAdminOptionClick(this.activity, personItemView);
                return;
        }
    }
}
