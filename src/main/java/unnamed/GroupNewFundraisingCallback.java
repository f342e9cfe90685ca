/*
 * No-argument callback that invokes one of two static methods on the group fundraising fragment
 * and returns its result. The method is fixed by the selector given at construction.
 */
package unnamed;

import com.bellenor.view.fragments.fundraising.campaign.GroupNewFundraisingFragment;

import kotlin.jvm.functions.Function0;

public final class GroupNewFundraisingCallback implements Function0 {
    public final int selector;
    public final GroupNewFundraisingFragment fragment;

    public GroupNewFundraisingCallback(GroupNewFundraisingFragment groupNewFundraisingFragment, int i) {
        this.selector = i;
        this.fragment = groupNewFundraisingFragment;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        GroupNewFundraisingFragment groupNewFundraisingFragment = this.fragment;
        // Selector 0 calls A, and any other value, negative ones included, calls B.
        switch (i) {
            case 0:
                return GroupNewFundraisingFragment.A(groupNewFundraisingFragment);
            default:
                return GroupNewFundraisingFragment.B(groupNewFundraisingFragment);
        }
    }
}
