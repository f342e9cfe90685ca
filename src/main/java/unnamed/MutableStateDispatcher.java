/*
 * Binds one MutableState to one of many static helpers, so a screen can pass that pairing around
 * as a no-argument callback. The mode, fixed at construction, selects the helper that runs on each
 * invoke. Modes 0 to 28 each map to one case, and any other value, including a negative one,
 * reaches the default, which calls dismissDatePicker. The state is handed to the helper as is, and
 * the helper's result is returned.
 */
package unnamed;

import androidx.compose.material3.DatePickerKt;
import androidx.compose.material3.DragHandleKt;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.CreatePayoutAccountFlow3ScreenKt;
import com.bellenor.compose.screens.CreateSubgroupPickAdminScreenKt;
import com.bellenor.compose.screens.DeleteAccountConfirmScreenKt;
import com.bellenor.compose.screens.DeleteGroupConfirmationScreenKt;
import com.bellenor.compose.screens.EditCustomMemberFieldScreenKt;
import com.bellenor.compose.screens.EditGroupRoleScreenKt;
import com.bellenor.compose.screens.EditPayoutExtraOwnerScreenKt;
import com.bellenor.compose.screens.EditProfileScreenKt;
import com.bellenor.compose.screens.groups.EditCoreMemberFieldScreenKt;
import com.stripe.android.uicore.elements.DropdownFieldUIKt;

import io.intercom.android.sdk.survey.ui.questiontype.DatePickerQuestionKt;
import io.intercom.android.sdk.survey.ui.questiontype.dropdown.DropDownQuestionKt;

import kotlin.jvm.functions.Function0;

public final class MutableStateDispatcher implements Function0 {

    public final int mode;
    /**
     * The single state that every mode passes on. Only the reference is stored, so two dispatchers
     * built with the same state work on the same object.
     */
    public final MutableState state;

    /**
     * Mode is not range-checked: a value outside 0 to 28 does not fail but runs the default
     * branch.
     */
    public MutableStateDispatcher(MutableState mutableState, int mode) {
        this.mode = mode;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        MutableState mutableState = this.state;
        switch (mode) {
            // The default covers 29 and above as well as negative modes, so a mistyped mode runs
            // dismissDatePicker instead of throwing.
            default: {
                return EditProfileScreenKt.dismissDatePicker(mutableState);
            }
            // Some cases come in pairs on the same screen, such as 28 with the default, or 23 with
            // 24. Building two dispatchers over one state gives matching show and dismiss
            // callbacks.
            case 28: {
                return EditProfileScreenKt.showDatePicker(mutableState);
            }
            case 27: {
                return EditPayoutExtraOwnerScreenKt.dismissDialog(mutableState);
            }
            case 26: {
                return EditGroupRoleScreenKt.dismissDialog(mutableState);
            }
            case 25: {
                return EditCustomMemberFieldScreenKt.toggleRequired(mutableState);
            }
            case 24: {
                return EditCustomMemberFieldScreenKt.dismissDeleteDialog(mutableState);
            }
            case 23: {
                return EditCustomMemberFieldScreenKt.showDeleteDialog(mutableState);
            }
            case 22: {
                return EditCoreMemberFieldScreenKt.clearFieldValue(mutableState);
            }
            case 21: {
                return EditCoreMemberFieldScreenKt.dismissDiscardDialog(mutableState);
            }
            case 20: {
                return EditCoreMemberFieldScreenKt.showDiscardDialog(mutableState);
            }
            case 19: {
                return EditCoreMemberFieldScreenKt.dismissDeleteDialog(mutableState);
            }
            case 18: {
                return EditCoreMemberFieldScreenKt.showDeleteDialog(mutableState);
            }
            case 17: {
                return DropdownFieldUIKt.n(mutableState);
            }
            case 16: {
                return DropdownFieldUIKt.m(mutableState);
            }
            case 15: {
                return DropdownFieldUIKt.f(mutableState);
            }
            case 14: {
                return DropDownQuestionKt.a(mutableState);
            }
            case 13: {
                return DropDownQuestionKt.f(mutableState);
            }
            case 12: {
                return DragHandleKt.d(mutableState);
            }
            case 11: {
                return DragHandleKt.e(mutableState);
            }
            case 10: {
                return DeleteGroupConfirmationScreenKt.dismissConfirmDialog(mutableState);
            }
            case 9: {
                return DeleteGroupConfirmationScreenKt.showConfirmDialog(mutableState);
            }
            case 8: {
                return DeleteAccountConfirmScreenKt.clearPasswordField(mutableState);
            }
            case 7: {
                return DeleteAccountConfirmScreenKt.dismissForbiddenDialog(mutableState);
            }
            case 6: {
                return DatePickerQuestionKt.b(mutableState);
            }
            case 5: {
                return DatePickerQuestionKt.a(mutableState);
            }
            case 4: {
                return DatePickerKt.x(mutableState);
            }
            case 3: {
                return CreateSubgroupPickAdminScreenKt.clearFlag(mutableState);
            }
            // Cases 2 and 3 call setFlagTrue and clearFlag, so two dispatchers over the same state
            // give an on callback and an off callback.
            case 2: {
                return CreateSubgroupPickAdminScreenKt.setFlagTrue(mutableState);
            }
            case 1: {
                return CreatePayoutAccountFlow3ScreenKt.dismissScheduleDialog(mutableState);
            }
            // Case 0 is empty, so control exits the switch and runs clearSelectedExtraOwner. It is
            // the only mode that reaches the statement after the switch.
            case 0: 
        }
        return CreatePayoutAccountFlow3ScreenKt.clearSelectedExtraOwner(mutableState);
    }
}
