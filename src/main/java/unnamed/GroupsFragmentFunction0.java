/*
 * Wraps a GroupsFragment as a no-argument function that returns the result of one of five static
 * fragment methods, picked by the selector stored at construction.
 */
package unnamed;

import com.bellenor.view.fragments.GroupsFragment;

import kotlin.jvm.functions.Function0;

public final class GroupsFragmentFunction0
implements Function0 {
    // selects which fragment member is produced
    public final int classId;
    public final GroupsFragment fragment;

    public GroupsFragmentFunction0(GroupsFragment groupsFragment, int classId) {
        this.classId = classId;
        this.fragment = groupsFragment;
    }

    @Override
    public final Object invoke() {
        int classId = this.classId;
        GroupsFragment groupsFragment = this.fragment;
        // Selector 0 falls through to adapter_delegate$lambda$14, while 1 and 2 pick lambda$15 and
        // lambda$11 and 3 picks onCreate$lambda$23. Every other value, for example 4 or -1, picks
        // viewModel_delegate$lambda$0.
        switch (classId) {
            default: {
                return GroupsFragment.viewModel_delegate$lambda$0(groupsFragment);
            }
            case 3: {
                return GroupsFragment.onCreate$lambda$23(groupsFragment);
            }
            case 2: {
                return GroupsFragment.adapter_delegate$lambda$11(groupsFragment);
            }
            case 1: {
                return GroupsFragment.adapter_delegate$lambda$15(groupsFragment);
            }
            case 0: 
        }
        return GroupsFragment.adapter_delegate$lambda$14(groupsFragment);
    }
}
