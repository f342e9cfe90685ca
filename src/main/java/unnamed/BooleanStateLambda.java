/*
 * Turns a captured MutableState and boolean into a no-argument Function0 whose invoke passes both
 * to one of eight screen-level static targets. The kind number fixed at construction picks the
 * target. State and flag are stored once and passed unchanged on every call, so the object works
 * wherever a plain callback is expected.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CreatePayoutAccountFlow1ScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;

import kotlin.jvm.functions.Function0;

// Function0 shell around a captured MutableState and boolean
public final class BooleanStateLambda implements Function0 {
    public final int kind;
    public final boolean flag;
    public final MutableState state;

    public BooleanStateLambda(boolean flag, MutableState state, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        int variant = this.kind;
        boolean enabled = this.flag;
        // Kind 0 goes to the payout-account screen class and kinds 1 to 6 go to the group-role
        // screen class. Any other value, such as 7 or -1, lands on the default branch.
        switch (variant) {
            case 0:
                return CreatePayoutAccountFlow1ScreenKt.q(this.state, enabled);
            case 1:
                return EditGroupRoleScreenKt.Y(this.state, enabled);
            case 2:
                return EditGroupRoleScreenKt.P(this.state, enabled);
            case 3:
                return EditGroupRoleScreenKt.I(this.state, enabled);
            case 4:
                return EditGroupRoleScreenKt.T(this.state, enabled);
            case 5:
                return EditGroupRoleScreenKt.F(this.state, enabled);
            case 6:
                return EditGroupRoleScreenKt.U(this.state, enabled);
            default:
                return EditGroupRoleScreenKt.Z(this.state, enabled);
        }
    }
}
