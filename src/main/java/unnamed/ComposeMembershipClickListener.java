/*
 * Turns one of three ComposeMembershipActivity click handlers into a View.OnClickListener. It
 * passes both the captured activity and the clicked view to the static handler the index selects.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.ComposeMembershipActivity;

public final class ComposeMembershipClickListener implements View.OnClickListener {
    public final int index;
    public final ComposeMembershipActivity activity;

    public ComposeMembershipClickListener(ComposeMembershipActivity composeMembershipActivity, int i) {
        this.index = i;
        this.activity = composeMembershipActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        // Index 0 goes to onAddGuardianClick, 1 to onSubgroupsClick, and every other value to
        // onRolesClick.
        switch (this.index) {
            case 0:
                ComposeMembershipActivity.onAddGuardianClick(this.activity, view);
                return;
            case 1:
                ComposeMembershipActivity.onSubgroupsClick(this.activity, view);
                return;
            default:
                ComposeMembershipActivity.onRolesClick(this.activity, view);
                return;
        }
    }
}
