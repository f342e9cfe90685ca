/*
 * Receives activity results for a GroupsFragment. The callback casts the incoming result to
 * ActivityResult and passes it, with the held fragment, to one of three static GroupsFragment
 * methods picked by the selector set at construction.
 */
package unnamed;

import androidx.activity.result.ActivityResult;
import androidx.activity.result.ActivityResultCallback;

import com.bellenor.view.fragments.GroupsFragment;

public final class GroupsFragmentResultCallback implements ActivityResultCallback {
    // Selects which lambda body onActivityResult runs.
    public final int id;
    public final GroupsFragment fragment;

    public GroupsFragmentResultCallback(GroupsFragment groupsFragment, int id) {
        this.id = id;
        this.fragment = groupsFragment;
    }

    @Override // androidx.activity.result.ActivityResultCallback
    public final void onActivityResult(Object result) {
        int id = this.id;
        GroupsFragment groupsFragment = this.fragment;
        // The cast precedes the switch, so a result of any other type throws ClassCastException
        // regardless of selector. A null result passes the cast.
        ActivityResult activityResult = (ActivityResult) result;
        switch (id) {
            case 0:
                GroupsFragment.p(groupsFragment, activityResult);
                return;
            case 1:
                GroupsFragment.s(groupsFragment, activityResult);
                return;
            default:
                // Selectors 0 and 1 have their own targets; 2 and any other value end here.
                GroupsFragment.B(groupsFragment, activityResult);
                return;
        }
    }
}
