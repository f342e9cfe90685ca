/*
 * Binds one MutableState to one of thirty static functions that each take that state alone, so the
 * pair can be handed around as a no-argument function. Selectors 0 through 28 each have their own
 * branch, and any other value, including 29, reaches the default. The selector is the only link
 * between an instance and its callee, so renumbering a case changes what every instance built with
 * that number does. What happens to the state is up to the callee; this class only forwards the
 * reference.
 */
package unnamed;

import androidx.compose.material3.ExposedDropdownMenuBoxScope;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.menus.InviteBellenorMenuKt;
import com.bellenor.compose.screens.EnterGroupCodeScreenKt;
import com.bellenor.compose.screens.ForgotPasswordScreenKt;
import com.bellenor.compose.screens.GlobalNotificationSettingScreenKt;
import com.bellenor.compose.screens.GroupPersonalContactInfoSettingsScreenKt;
import com.bellenor.compose.screens.GroupRoleAndPermissionScreenKt;
import com.bellenor.compose.screens.MeScreenKt;
import com.bellenor.compose.screens.groups.GroupSettingsScreenKt;
import com.bellenor.compose.screens.onboarding.InputGroupNameScreenKt;
import com.bellenor.compose.screens.onboarding.LoginScreenKt;
import com.stripe.android.link.ui.FullScreenContentKt;
import com.stripe.android.link.ui.inline.LinkInlineSignupKt;
import com.stripe.android.link.ui.inline.LinkOptionalInlineSignupKt;
import com.stripe.android.uicore.text.HtmlKt;

import io.intercom.android.sdk.m5.conversation.ui.components.row.FinAnswerRowKt;

import kotlin.jvm.functions.Function0;

public final class StateReaderFunction0 implements Function0 {
    // Chooses which state callback is run
    public final int selector;
    /**
     * Kept exactly as passed in and handed unchanged to whichever callee the selector picks.
     */
    public final MutableState state;

    public StateReaderFunction0(MutableState mutableState, int n) {
        this.selector = n;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        switch (this.selector) {
            default: {
                // The default covers 29 and every value outside 0 through 28, a negative selector
                // for example, and goes to the switch-account sheet function.
                return MeScreenKt.showSwitchAccountSheet(this.state);
            }
            case 28: {
                // Selectors 26 through 28, plus the default, all call functions in MeScreenKt.
                return MeScreenKt.toggleProfileMenu(this.state);
            }
            case 27: {
                return MeScreenKt.hideLogoutDialog(this.state);
            }
            case 26: {
                return MeScreenKt.showLogoutDialog(this.state);
            }
            case 25: {
                return LoginScreenKt.showLoginError(this.state);
            }
            case 24: {
                return LoginScreenKt.hideCountryCodePicker(this.state);
            }
            case 23: {
                return LoginScreenKt.showCountryCodePicker(this.state);
            }
            case 22: {
                return LoginScreenKt.togglePasswordVisibility(this.state);
            }
            case 21: {
                // Selectors 21 through 25 all go to LoginScreenKt, in this order: show password
                // field, toggle visibility, show picker, hide picker and show login error.
                return LoginScreenKt.showPasswordField(this.state);
            }
            case 20: {
                return LinkOptionalInlineSignupKt.i(this.state);
            }
            case 19: {
                return LinkInlineSignupKt.q(this.state);
            }
            case 18: {
                return InviteBellenorMenuKt.dismissInviteMenu(this.state);
            }
            case 17: {
                return InputGroupNameScreenKt.showGroupTypePicker(this.state);
            }
            case 16: {
                return HtmlKt.i(this.state);
            }
            case 15: {
                return GroupSettingsScreenKt.toggleGroupSettingsMenu(this.state);
            }
            case 14: {
                return GroupSettingsScreenKt.hideLeaveGroupDialog(this.state);
            }
            case 13: {
                // Show and hide calls for one dialog, such as 13 and 14, use separate selectors.
                // Because the selector is final, each action needs its own instance even when both
                // share the same state.
                return GroupSettingsScreenKt.showLeaveGroupDialog(this.state);
            }
            case 12: {
                return GroupRoleAndPermissionScreenKt.showRemoveRoleDialog(this.state);
            }
            case 11: {
                return GroupPersonalContactInfoSettingsScreenKt.toggleContactInfoVisibility(this.state);
            }
            case 10: {
                return GlobalNotificationSettingScreenKt.toggleNotificationsEnabled(this.state);
            }
            case 9: {
                return GlobalNotificationSettingScreenKt.hideTimePicker(this.state);
            }
            case 8: {
                return GlobalNotificationSettingScreenKt.showTimePicker(this.state);
            }
            case 7: {
                return FullScreenContentKt.b(this.state);
            }
            case 6: {
                return ForgotPasswordScreenKt.toggleResetDialog(this.state);
            }
            case 5: {
                return ForgotPasswordScreenKt.closeCountryPicker(this.state);
            }
            case 4: {
                // Selectors 4 and 5 open and close the forgot-password country picker, and 6
                // toggles its reset dialog.
                return ForgotPasswordScreenKt.openCountryPicker(this.state);
            }
            case 3: {
                return FinAnswerRowKt.e(this.state);
            }
            case 2: {
                return FinAnswerRowKt.b(this.state);
            }
            case 1: {
                return ExposedDropdownMenuBoxScope.c(this.state);
            }
            case 0: 
        }
        // Selector 0 has an empty last case, so it falls out of the switch to this call.
        return EnterGroupCodeScreenKt.clearGroupCodeState(this.state);
    }
}
