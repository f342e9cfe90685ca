/*
 * Holds a group and a no-argument action and turns them into a composable callback that renders
 * the top bar of one of three group screens. Kind selects the screen, and the caller's Composer
 * and Integer are passed through after the group and action.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.ShareGroupLinkScreenKt;
import com.bellenor.compose.screens.TipMembersStep1ScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupScreenDispatcher implements Function2 {
    public final int kind;
    public final Group group;
    public final Function0 action;

    public GroupScreenDispatcher(Group group, Function0 action, int kind) {
        this.kind = kind;
        this.group = group;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        // Kind 0 targets the role and permission screen, 1 the share link screen, and every other
        // value the tip members screen.
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) first;
                // A null Integer fails during unboxing, before the screen function is reached.
                int intValue = ((Integer) second).intValue();
                return GroupRoleAndPermissionScreenKt.GroupRoleAndPermissionTopBar(this.group, this.action, composer, intValue);
            }
            case 1: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return ShareGroupLinkScreenKt.showTopBar(this.group, this.action, composer, intValue);
            }
            default: {
                Composer composer = (Composer) first;
                int intValue = ((Integer) second).intValue();
                return TipMembersStep1ScreenKt.tipMembersTopBar(this.group, this.action, composer, intValue);
            }
        }
    }
}
