/*
 * Single-argument callback that forwards a value to one of five static methods on the groups
 * fragment and returns that method's result. The method is chosen by a selector fixed at
 * construction.
 */
package unnamed;

import com.bellenor.sdk.domain.model.group.GroupInvite;
import com.bellenor.sdk.domain.model.profile.ContactPointGroupCount;
import com.bellenor.sdk.ui.model.UiGroupScopedItem;
import com.bellenor.view.fragments.GroupsFragment;

import kotlin.jvm.functions.Function1;

public final class GroupsFragmentDispatcher implements Function1 {
    public final int selector;
    public final GroupsFragment fragment;

    public GroupsFragmentDispatcher(GroupsFragment groupsFragment, int i) {
        this.selector = i;
        this.fragment = groupsFragment;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.selector;
        GroupsFragment groupsFragment = this.fragment;
        // Selector 0 takes a scoped item, 1 and 2 both take a Throwable, 3 takes a contact point
        // group count, and any other value takes a group invite. Because two cases take a
        // Throwable, the argument type alone does not tell which handler runs.
        switch (i) {
            case 0:
                return GroupsFragment.E(groupsFragment, (UiGroupScopedItem) obj);
            case 1:
                return GroupsFragment.o(groupsFragment, (Throwable) obj);
            case 2:
                return GroupsFragment.C(groupsFragment, (Throwable) obj);
            case 3:
                return GroupsFragment.u(groupsFragment, (ContactPointGroupCount) obj);
            default:
                return GroupsFragment.F(groupsFragment, (GroupInvite) obj);
        }
    }
}
