/*
 * Applies a stored group type to a new group passed in later. It returns the result of one of two
 * copy helpers on the age selection screen.
 */
package unnamed;

import com.bellenor.compose.screens.onboarding.SelectGroupAgeScreenKt;
import com.bellenor.sdk.domain.model.group.GroupType;
import com.bellenor.sdk.domain.model.group.NewGroup;

import kotlin.jvm.functions.Function1;

public final class SelectGroupAgeHandler implements Function1 {
    // Selects which target method invoke() dispatches to.
    public final int type;
    public final GroupType groupType;

    public SelectGroupAgeHandler(GroupType groupType, int i) {
        this.type = i;
        this.groupType = groupType;
    }

    @Override
    public final Object invoke(Object newGroup) {
        // Type 0 picks copyGroupWithType, and any other type picks copyNewGroupWithType. Both take
        // the group type first and the argument, cast to NewGroup, second.
        switch (this.type) {
            case 0:
                return SelectGroupAgeScreenKt.copyGroupWithType(this.groupType, (NewGroup) newGroup);
            default:
                return SelectGroupAgeScreenKt.copyNewGroupWithType(this.groupType, (NewGroup) newGroup);
        }
    }
}
