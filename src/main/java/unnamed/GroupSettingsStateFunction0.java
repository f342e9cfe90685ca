/*
 * No-argument action that holds a Compose State and a Group. invoke calls one of eight open
 * lambdas in GroupSettingsScreenKt, chosen by switching_field, passing the state first and the
 * group second.
 */
package unnamed;

import androidx.compose.runtime.State;

import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.sdk.domain.model.group.Group;

import kotlin.jvm.functions.Function0;

public final class GroupSettingsStateFunction0 implements Function0 {
    /**
     * 0 is subgroups, 1 member fields, 2 roles and permissions, 3 default event visibility, 4
     * invite members tip, 5 payment receipts and 6 delete group confirmation. 7 and any other
     * value mean share contact info.
     */
    public final int switching_field;
    public final State state;
    public final Group group;

    /**
     * Takes the group before the state, which is the reverse of the order invoke passes them on.
     */
    public GroupSettingsStateFunction0(Group group, State state, int i) {
        this.switching_field = i;
        this.state = state;
        this.group = group;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.switching_field) {
            case 0:
                return GroupSettingsScreenKt.openSubgroups$lambda$1(this.state, this.group);
            case 1:
                return GroupSettingsScreenKt.openMemberFields$lambda$3(this.state, this.group);
            case 2:
                return GroupSettingsScreenKt.openRolesAndPermissions$lambda$5(this.state, this.group);
            case 3:
                return GroupSettingsScreenKt.openDefaultEventVisibility$lambda$7(this.state, this.group);
            case 4:
                return GroupSettingsScreenKt.openInviteMembersTip$lambda$9(this.state, this.group);
            case 5:
                return GroupSettingsScreenKt.openPaymentReceipts$lambda$11(this.state, this.group);
            case 6:
                return GroupSettingsScreenKt.openDeleteGroupConfirmation$lambda$15(this.state, this.group);
            default:
                return GroupSettingsScreenKt.openShareContactInfo$lambda$17(this.state, this.group);
        }
    }
}
