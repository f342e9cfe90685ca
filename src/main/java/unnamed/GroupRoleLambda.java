/*
 * Zero-argument action that forwards a captured Group and three states to one of two role-click
 * handlers in GroupRoleAndPermissionScreenKt, chosen by the index. Both handlers get the same four
 * arguments in the same order.
 */
package unnamed;

import androidx.compose.runtime.MutableState;
import androidx.compose.runtime.State;

import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;

public final class GroupRoleLambda implements Function0 {
    public final int switchIndex;
    public final Group group;
    public final MutableState firstState;
    public final State secondState;
    public final State thirdState;

    /**
     * Group comes last in this parameter list but is passed first to both handlers.
     */
    public GroupRoleLambda(int index, MutableState firstState, State secondState, State thirdState, Group group) {
        this.switchIndex = index;
        this.group = group;
        this.firstState = firstState;
        this.secondState = secondState;
        this.thirdState = thirdState;
    }

    @Override
    public final Object invoke() {
        // Index 0 selects the guardian handler and any other index selects the member handler; the
        // handler's return value becomes the result.
        switch (this.switchIndex) {
            case 0:
                return GroupRoleAndPermissionScreenKt.onGuardianRoleClick(this.group, this.firstState, this.secondState, this.thirdState);
            default:
                return GroupRoleAndPermissionScreenKt.onMemberRoleClick(this.group, this.firstState, this.secondState, this.thirdState);
        }
    }
}
