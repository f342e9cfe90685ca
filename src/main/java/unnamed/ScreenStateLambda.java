/*
 * Turns one Compose mutable state and a selector into a single-argument callback for screen input.
 * invoke casts the argument to what the selected screen function expects: a Boolean unboxed to
 * boolean, a String, a member field setting type or a Throwable. It then passes the state and that
 * value to the function and returns its result. Both fields are final, so each instance always
 * updates the same state holder through the same function.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.DeleteAccountScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupDescriptionScreenKt;
import com.bellenor.compose.screens.EditGroupNameScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EnableTfaScreenKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.sdk.domain.model.group.MemberFieldPermission;
import com.bellenor.sdk.domain.model.group.MemberFieldType;
import com.bellenor.sdk.domain.model.group.MemberFieldVisibility;

import kotlin.jvm.functions.Function1;

public final class ScreenStateLambda implements Function1 {
    public final int selector;
    /**
     * Shared by reference with the code that built the lambda; invoke never replaces it and only
     * hands it to the selected function.
     */
    public final MutableState state;

    public ScreenStateLambda(MutableState mutableState, int selector) {
        this.selector = selector;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // In the boolean branches a null argument throws NullPointerException on unboxing and a
        // non-Boolean throws ClassCastException; the String, Throwable and other object branches
        // pass null straight through.
        switch (this.selector) {
            case 0:
                // Selectors 0 to 2 target the same screen; because the selector is fixed per
                // instance, each of these setters needs its own instance, and each may carry a
                // different state.
                return DeleteAccountScreenKt.setLeaveAllGroupsChecked(this.state, ((Boolean) obj).booleanValue());
            case 1:
                return DeleteAccountScreenKt.setLoseAccessEventsChecked(this.state, ((Boolean) obj).booleanValue());
            case 2:
                return DeleteAccountScreenKt.setDeleteInfoChecked(this.state, ((Boolean) obj).booleanValue());
            case 3:
                // Selectors 3 to 7 cover the five confirmation setters of one screen, from first
                // to fifth.
                return DeleteGroupConfirmationScreenKt.setFirstConfirmationChecked(this.state, ((Boolean) obj).booleanValue());
            case 4:
                return DeleteGroupConfirmationScreenKt.setSecondConfirmationChecked(this.state, ((Boolean) obj).booleanValue());
            case 5:
                return DeleteGroupConfirmationScreenKt.setThirdConfirmationChecked(this.state, ((Boolean) obj).booleanValue());
            case 6:
                return DeleteGroupConfirmationScreenKt.setFourthConfirmationChecked(this.state, ((Boolean) obj).booleanValue());
            case 7:
                return DeleteGroupConfirmationScreenKt.setFifthConfirmationChecked(this.state, ((Boolean) obj).booleanValue());
            case 8:
                // Selectors 8 to 11 each take a different argument type (String, visibility,
                // permission, field type), so a callback built with one of them must only be
                // invoked with that type.
                return EditCustomMemberFieldScreenKt.updateFieldName(this.state, (String) obj);
            case 9:
                return EditCustomMemberFieldScreenKt.setSelectedVisibility(this.state, (MemberFieldVisibility) obj);
            case 10:
                return EditCustomMemberFieldScreenKt.setSelectedPermission(this.state, (MemberFieldPermission) obj);
            case 11:
                return EditCustomMemberFieldScreenKt.setSelectedFieldType(this.state, (MemberFieldType) obj);
            case 12:
                return EditGroupDescriptionScreenKt.onDescriptionChanged(this.state, (String) obj);
            case 13:
                return EditGroupNameScreenKt.updateNameState(this.state, (String) obj);
            case 14:
                // Selectors 14 to 24 all target the role screen; 20 takes a Throwable and 21 a
                // String, and every other selector in that range takes a Boolean.
                return EditGroupRoleScreenKt.setRoleOptionEnabled(this.state, ((Boolean) obj).booleanValue());
            case 15:
                return EditGroupRoleScreenKt.setCreatePayments(this.state, ((Boolean) obj).booleanValue());
            case 16:
                return EditGroupRoleScreenKt.setCreatePosts(this.state, ((Boolean) obj).booleanValue());
            case 17:
                return EditGroupRoleScreenKt.setManageFundraisers(this.state, ((Boolean) obj).booleanValue());
            case 18:
                return EditGroupRoleScreenKt.setCreateEvents(this.state, ((Boolean) obj).booleanValue());
            case 19:
                return EditGroupRoleScreenKt.setUsageCheckResult(this.state, ((Boolean) obj).booleanValue());
            case 20:
                return EditGroupRoleScreenKt.onUsageCheckError(this.state, (Throwable) obj);
            case 21:
                return EditGroupRoleScreenKt.setRoleNameLimited(this.state, (String) obj);
            case 22:
                return EditGroupRoleScreenKt.setBypassChatAgeLimit(this.state, ((Boolean) obj).booleanValue());
            case 23:
                return EditGroupRoleScreenKt.setCreatePolls(this.state, ((Boolean) obj).booleanValue());
            case 24:
                return EditGroupRoleScreenKt.setManageSettings(this.state, ((Boolean) obj).booleanValue());
            case 25:
                return EnableTfaScreenKt.updateCallingCode(this.state, (String) obj);
            case 26:
                return EnableTfaScreenKt.updateNationalNumber(this.state, (String) obj);
            case 27:
                // Behaves like the other boolean branches; the state and the unboxed value are
                // only held in locals before the call.
                MutableState mutableState = this.state;
                boolean booleanValue = ((Boolean) obj).booleanValue();
                return EnableTfaScreenKt.setEnableError(mutableState, booleanValue);
            case 28:
                return EnterGroupCodeScreenKt.onGroupLookupError(this.state, (Throwable) obj);
            // Any selector outside 0 to 28 reaches this branch and treats the argument as a
            // String.
            default:
                return EnterGroupCodeScreenKt.updateGroupCodeInput(this.state, (String) obj);
        }
    }
}
