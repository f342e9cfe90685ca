/*
 * Routes Android view clicks to a GroupDetailsActivity. Each instance holds the activity and a
 * selector, and onClick forwards the activity plus the clicked View to one of seven static
 * activity methods picked by that selector. Several instances can share one activity, each built
 * with its own selector, so this one class can serve many clickable views.
 */
package unnamed;

import android.view.View;

import com.bellenor.view.activities.GroupDetailsActivity;

public final class GroupDetailsClickListener implements View.OnClickListener {
    // Selects which lambda body onClick runs.
    public final int id;
    public final GroupDetailsActivity activity;

    public GroupDetailsClickListener(GroupDetailsActivity groupDetailsActivity, int id) {
        this.id = id;
        this.activity = groupDetailsActivity;
    }

    @Override // android.view.View.OnClickListener
    public final void onClick(View view) {
        int id = this.id;
        GroupDetailsActivity groupDetailsActivity = this.activity;
        // Each branch returns right after its call, so exactly one target runs per click, and the
        // View is forwarded unchanged.
        switch (id) {
            case 0:
                GroupDetailsActivity.L(groupDetailsActivity, view);
                return;
            case 1:
                GroupDetailsActivity.X(groupDetailsActivity, view);
                return;
            case 2:
                GroupDetailsActivity.h0(groupDetailsActivity, view);
                return;
            case 3:
                GroupDetailsActivity.O(groupDetailsActivity, view);
                return;
            case 4:
                GroupDetailsActivity.R(groupDetailsActivity, view);
                return;
            case 5:
                GroupDetailsActivity.N(groupDetailsActivity, view);
                return;
            default:
                // Any selector other than 0 to 5 runs this target.
                GroupDetailsActivity.K(groupDetailsActivity, view);
                return;
        }
    }
}
