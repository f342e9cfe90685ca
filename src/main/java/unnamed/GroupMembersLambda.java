/*
 * Function0 that, on invoke, hands its GroupMembersActivity to one of four static
 * GroupMembersActivity methods selected by variant and returns whatever that method returns.
 */
package unnamed;

import com.bellenor.view.activities.GroupMembersActivity;

import kotlin.jvm.functions.Function0;

public final class GroupMembersLambda implements Function0 {
    public final int variant;
    public final GroupMembersActivity activity;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 2 map to R, K and Q. A value of 3, and any value outside 0 to 2, maps to
        // O.
        switch (this.variant) {
            case 0:
                return GroupMembersActivity.R(this.activity);
            case 1:
                return GroupMembersActivity.K(this.activity);
            case 2:
                return GroupMembersActivity.Q(this.activity);
            default:
                return GroupMembersActivity.O(this.activity);
        }
    }

    public GroupMembersLambda(GroupMembersActivity groupMembersActivity, int i) {
        this.variant = i;
        this.activity = groupMembersActivity;
    }
}
