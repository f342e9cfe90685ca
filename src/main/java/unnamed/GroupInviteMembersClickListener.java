/*
 * Routes view clicks into a GroupInviteMembersAdapter: onClick passes the captured adapter and the
 * clicked view to one of two static adapter handlers, chosen by the index fixed at construction.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.adapters.groupmember.GroupInviteMembersAdapter;

public final class GroupInviteMembersClickListener implements View.OnClickListener {

    public final GroupInviteMembersAdapter adapter;

    public final int index;

    public GroupInviteMembersClickListener(GroupInviteMembersAdapter groupInviteMembersAdapter, int index) {
        this.index = index;
        this.adapter = groupInviteMembersAdapter;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        switch (this.index) {
            case 0:
                GroupInviteMembersAdapter.handleFirstClick(this.adapter, view);
                return;
            // Every index other than 0, negatives too, takes the second handler.
            default:
                GroupInviteMembersAdapter.handleSecondClick(this.adapter, view);
                return;
        }
    }
}
