/*
 * Binds a NavController to one of thirty static navigation functions, chosen by the int given at
 * construction, and exposes the pair as a Function0. invoke() takes no argument; it passes the
 * stored controller to the chosen function and returns that function's result unchanged. Cases 0
 * to 23 call into GroupNavGraphKt, and the remaining cases call into MeSettingsGraphKt.
 */
package unnamed;

import androidx.navigation.NavController;

import com.bellenor.compose.nav.GroupNavGraphKt;
import com.bellenor.compose.nav.MeSettingsGraphKt;

import kotlin.jvm.functions.Function0;

public final class NavControllerThunk implements Function0 {
    /**
     * Ids 0 to 28 each select their own function; every other value reaches the default.
     */
    public final int classId;
    /**
     * Captured once, so every invoke() passes this same instance. The chosen action therefore sees
     * the controller's back stack as it stands at call time, not as it stood at construction.
     */
    public final NavController controller;

    public NavControllerThunk(NavController navController, int i) {
        this.classId = i;
        this.controller = navController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Ids 0 to 23 reach the group graph, 24 to 28 the settings graph, and 29 or any other
        // value the default returnToPrevious. For example, id 24 calls navigateBack, id 23 calls
        // navigateBackOrFinish, and id 100 or -1 calls returnToPrevious.
        switch (classId) {
            case 0:
                return GroupNavGraphKt.dismissEditGroupRole(this.controller);
            case 1:
                return GroupNavGraphKt.dismissChangeGroupOverallContactInfo(this.controller);
            case 2:
                return GroupNavGraphKt.dismissChangeGroupShareContactInfo(this.controller);
            case 3:
                return GroupNavGraphKt.dismissViewSubgroups(this.controller);
            case 4:
                return GroupNavGraphKt.onLeaveGroupConfirmed(this.controller);
            case 5:
                return GroupNavGraphKt.dismissDeleteGroupConfirmation(this.controller);
            case 6:
                return GroupNavGraphKt.popBackToTipMembersStep1(this.controller);
            case 7:
                return GroupNavGraphKt.dismissTipMembersStep3(this.controller);
            case 8:
                return GroupNavGraphKt.dismissEditCustomMemberField(this.controller);
            case 9:
                return GroupNavGraphKt.dismissGroupDefaultEventVisibility(this.controller);
            case 10:
                return GroupNavGraphKt.dismissManageMemberFields(this.controller);
            case 11:
                return GroupNavGraphKt.onSelectGroupChatAgeLimitCancelled(this.controller);
            case 12:
                return GroupNavGraphKt.dismissGroupSettings(this.controller);
            case 13:
                return GroupNavGraphKt.onGroupSettingsBack(this.controller);
            case 14:
                return GroupNavGraphKt.dismissChangeGroupName(this.controller);
            case 15:
                return GroupNavGraphKt.dismissViewGroupRolePermission(this.controller);
            case 16:
                return GroupNavGraphKt.dismissTipMembersStep2(this.controller);
            case 17:
                return GroupNavGraphKt.dismissShareGroupLink(this.controller);
            case 18:
                return GroupNavGraphKt.dismissGroupPaymentReceipts(this.controller);
            case 19:
                return GroupNavGraphKt.dismissPickContactPerson(this.controller);
            case 20:
                return GroupNavGraphKt.dismissTipMembersStep1(this.controller);
            case 21:
                return GroupNavGraphKt.dismissGroupRoleAndPermission(this.controller);
            case 22:
                return GroupNavGraphKt.dismissEditCoreMemberField(this.controller);
            case 23:
                // Case 23 is the last of the GroupNavGraphKt targets; the cases after it switch to
                // MeSettingsGraphKt.
                return GroupNavGraphKt.navigateBackOrFinish(this.controller);
            case 24:
                return MeSettingsGraphKt.navigateBack(this.controller);
            case 25:
                return MeSettingsGraphKt.navigateUp(this.controller);
            case 26:
                return MeSettingsGraphKt.popBackStack(this.controller);
            case 27:
                return MeSettingsGraphKt.closeScreen(this.controller);
            case 28:
                return MeSettingsGraphKt.dismissScreen(this.controller);
            default:
                return MeSettingsGraphKt.returnToPrevious(this.controller);
        }
    }
}
