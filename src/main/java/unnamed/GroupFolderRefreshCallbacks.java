/*
 * One object serves as a pull-to-refresh listener and as both the success and the failure callback
 * for CatchingHandle. Each of these forwards to a static method on the captured
 * GroupFolderResourcesFragment. Only onRefresh() reads kind. The two invoke overloads ignore it,
 * so a success always goes to onOperationSucceeded and a failure to onOperationFailed, whatever
 * kind was given.
 */
package unnamed;

import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import com.bellenor.utils.CatchingHandle;
import com.bellenor.view.fragments.GroupFolderResourcesFragment;

import kotlin.Unit;

public final class GroupFolderRefreshCallbacks implements SwipeRefreshLayout.OnRefreshListener, CatchingHandle.SuccessCallback, CatchingHandle.FailureCallback {
    // Selects which target onRefresh() dispatches to
    public final int kind;
    public final GroupFolderResourcesFragment fragment;

    public GroupFolderRefreshCallbacks(GroupFolderResourcesFragment groupFolderResourcesFragment, int i) {
        kind = i;
        this.fragment = groupFolderResourcesFragment;
    }

    @Override // com.bellenor.utils.CatchingHandle.SuccessCallback
    public final void invoke(Object obj) {
        // The success value is cast to Unit, so a non-null result of any other type throws
        // ClassCastException here.
        GroupFolderResourcesFragment.onOperationSucceeded(this.fragment, (Unit) obj);
    }

    @Override // androidx.swiperefreshlayout.widget.SwipeRefreshLayout.OnRefreshListener
    public final void onRefresh() {
        // 0 calls onRefreshResources; any other value calls onRefreshFolder.
        switch (kind) {
            case 0:
                GroupFolderResourcesFragment groupFolderResourcesFragment = this.fragment;
                GroupFolderResourcesFragment.onRefreshResources(groupFolderResourcesFragment);
                return;
            default:
                GroupFolderResourcesFragment groupFolderResourcesFragment2 = this.fragment;
                GroupFolderResourcesFragment.onRefreshFolder(groupFolderResourcesFragment2);
                return;
        }
    }

    @Override // com.bellenor.utils.CatchingHandle.FailureCallback
    public final void invoke(Throwable th) {
        GroupFolderResourcesFragment.onOperationFailed(this.fragment, th);
    }
}
