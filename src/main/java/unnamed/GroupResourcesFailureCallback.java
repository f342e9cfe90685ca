/*
 * Routes failures from a CatchingHandle to GroupResourcesFragment: each invoke passes the stored
 * fragment and the throwable to one of three static failure handlers chosen by the selector.
 */
package unnamed;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.GroupResourcesFragment;

public final class GroupResourcesFailureCallback implements CatchingHandle.FailureCallback {
    public final int index;
    public final GroupResourcesFragment fragment;

    public GroupResourcesFailureCallback(GroupResourcesFragment fragment, int index) {
        this.index = index;
        this.fragment = fragment;
    }

    @Override
    public final void invoke(Throwable th) {
        // Selectors other than 0 and 1 all go to the third handler.
        switch (index) {
            case 0:
                GroupResourcesFragment.onFirstFailure(fragment, th);
                return;
            case 1:
                GroupResourcesFragment.onSecondFailure(fragment, th);
                return;
            default:
                GroupResourcesFragment.onThirdFailure(fragment, th);
                return;
        }
    }
}
