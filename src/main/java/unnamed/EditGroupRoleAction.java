/*
 * Binds a boolean and two MutableState holders into a no-argument action. The action calls one of
 * two toggle helpers of the group-role screen, passing both states first and the flag last.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.EditGroupRoleScreenKt;

import kotlin.jvm.functions.Function0;

public final class EditGroupRoleAction implements Function0 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final boolean flag;
    public final MutableState firstState;
    public final MutableState secondState;

    public EditGroupRoleAction(boolean flag, MutableState firstState, MutableState secondState, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.firstState = firstState;
        this.secondState = secondState;
    }

    @Override
    public final Object invoke() {
        // 0 calls toggleManageMembers, and every other kind calls toggleManageAdmins with the same
        // three arguments.
        switch (this.kind) {
            case 0:
                // The argument order differs from the constructor's: the two states come first and
                // the flag comes last.
                return EditGroupRoleScreenKt.toggleManageMembers(this.firstState, this.secondState, this.flag);
            default:
                return EditGroupRoleScreenKt.toggleManageAdmins(this.firstState, this.secondState, this.flag);
        }
    }
}
