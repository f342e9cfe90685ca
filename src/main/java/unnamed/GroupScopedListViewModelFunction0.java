/*
 * On each invoke, returns a value read from a GroupScopedListViewModel through one of two static
 * accessors: kind 0 returns accessListContentFlow's result and any other kind returns
 * accessListContentState's. This object keeps no result of its own, so every call goes back to the
 * model.
 */
package unnamed;

import com.bellenor.sdk.ui.viewmodel.group.GroupScopedListViewModel;

import kotlin.jvm.functions.Function0;

public final class GroupScopedListViewModelFunction0 implements Function0 {
    public final int kind;
    public final GroupScopedListViewModel model;

    public GroupScopedListViewModelFunction0(GroupScopedListViewModel model, int kind) {
        this.kind = kind;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        GroupScopedListViewModel model = this.model;
        switch (kind) {
            case 0:
                return GroupScopedListViewModel.accessListContentFlow(model);
            default:
                return GroupScopedListViewModel.accessListContentState(model);
        }
    }
}
