/*
 * Deferred accessor bound to a group folder page fragment. Each invoke() calls one static fragment
 * method, chosen by the type fixed at construction, and returns its result.
 */
package unnamed;

import com.bellenor.view.fragments.GroupFolderPageFragment;

import kotlin.jvm.functions.Function0;

public final class GroupFolderPageAction implements Function0 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final GroupFolderPageFragment fragment;

    public GroupFolderPageAction(GroupFolderPageFragment groupFolderPageFragment, int i) {
        this.type = i;
        this.fragment = groupFolderPageFragment;
    }

    @Override
    public final Object invoke() {
        // Value 0 resolves the mode and 1 returns the moving resource ids. Any other value runs
        // the private-resources check.
        switch (this.type) {
            case 0:
                return GroupFolderPageFragment.resolveMode(this.fragment);
            case 1:
                return GroupFolderPageFragment.movingResourceIdsOf(this.fragment);
            default:
                return GroupFolderPageFragment.arePrivateResourcesDisabledFor(this.fragment);
        }
    }
}
