/*
 * Binds a group role and a callback so a top bar function can be called later with only a Composer
 * and an Integer. Mode 0 calls EditGroupRoleScreenKt.buildTopBar and any other mode calls
 * ViewGroupRolePermissionScreenKt.invokeTopBar. Both get the same role, callback and the two
 * invoke arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.ViewGroupRolePermissionScreenKt;
import com.bellenor.sdk.domain.model.group.GroupRole;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class GroupRoleScreenAdapter
implements Function2 {
    public final int mode;
    public final GroupRole groupRole;
    public final Function0 callback;

    public GroupRoleScreenAdapter(GroupRole groupRole, Function0 function0, int n) {
        this.mode = n;
        this.groupRole = groupRole;
        this.callback = function0;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        switch (this.mode) {
            case 0: {
                return EditGroupRoleScreenKt.buildTopBar((GroupRole)this.groupRole, (Function0)this.callback, (Composer)object, (int)((Integer)object2).intValue());
            }
            default: {
                return ViewGroupRolePermissionScreenKt.invokeTopBar((GroupRole)this.groupRole, (Function0)this.callback, (Composer)object, (int)((Integer)object2).intValue());
            }
        }
    }
}
