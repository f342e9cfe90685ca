/*
 * Turns one MutableState and a selector into a no-argument callback. invoke() passes the stored
 * state to the handler chosen by kind and returns that handler's result. Kinds 0 through 28 each
 * name one handler, and any other value runs resetBusinessFlag. One instance holds a single state
 * and a single selector, so several handlers acting on the same state need separate instances
 * built with the same MutableState.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.contextmenu.internal.AndroidTextContextMenuToolbarProvider_androidKt;
import androidx.compose.foundation.text.contextmenu.provider.BasicTextContextMenuProviderKt;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.components.ComposeMemberFieldsViewKt;
import com.bellenor.compose.components.button.ComposableSingletons$CheckableIconButtonKt;
import com.bellenor.compose.screens.ActivitiesScreenKt;
import com.bellenor.compose.screens.ChangePasswordScreenKt;
import com.bellenor.compose.screens.ChangeProfileNameScreenKt;
import com.bellenor.compose.screens.ContactInformationScreenKt;
import com.bellenor.compose.screens.CreatePayoutAccountFlow2ScreenKt;
import com.bellenor.compose.screens.membership.ComposableSingletons$ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.onboarding.CreateAccountStep1ScreenKt;
import com.bellenor.compose.screens.verify.BaseVerifyCodeScreenKt;

import io.intercom.android.sdk.m5.conversation.ui.ConversationScreenKt;
import io.intercom.android.sdk.m5.conversation.ui.components.ConversationKebabKt;
import io.intercom.android.sdk.m5.conversation.ui.components.row.ClickableMessageRowKt;

import kotlin.jvm.functions.Function0;

/**
 * Calls the state handler selected by {@code kind} with the bound state.
 */
public final class StateReaderCallDispatcher
implements Function0 {
    /**
     * Selectors 0–28 are listed. Values of 29 and above, and negative values, are not rejected but
     * go to the default branch.
     */
    public final int kind;
    /**
     * The only value any handler receives. The constructor stores the reference it was given, so
     * the handler acts on the caller's own MutableState object.
     */
    public final MutableState state;

    public StateReaderCallDispatcher(MutableState mutableState, int kind) {
        this.kind = kind;
        this.state = mutableState;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        MutableState mutableState = this.state;
        // Example: kind 21 calls CreateAccountStep1ScreenKt.togglePasswordVisible(state), while
        // kind 0 skips every case body and runs dismissPermissionPrompt after the switch.
        switch (kind) {
            default: {
                // Reached by every unlisted kind, including 29 and negatives, so a wrong selector
                // still calls resetBusinessFlag.
                return CreatePayoutAccountFlow2ScreenKt.resetBusinessFlag(mutableState);
            }
            case 28: {
                return CreatePayoutAccountFlow2ScreenKt.toggleSectionExpanded(mutableState);
            }
            case 27: {
                return CreatePayoutAccountFlow2ScreenKt.onSubmitClicked(mutableState);
            }
            case 26: {
                return CreatePayoutAccountFlow2ScreenKt.onOwnerRemoved(mutableState);
            }
            case 25: {
                return CreatePayoutAccountFlow2ScreenKt.clearStateValue(mutableState);
            }
            case 24: {
                return CreatePayoutAccountFlow2ScreenKt.onSectionStateChanged(mutableState);
            }
            case 23: {
                return CreatePayoutAccountFlow2ScreenKt.onErrorAcknowledged(mutableState);
            }
            // Kinds 22 through 28, like the default branch, all call
            // CreatePayoutAccountFlow2ScreenKt and differ only in which handler receives the
            // state.
            case 22: {
                return CreatePayoutAccountFlow2ScreenKt.onCheckboxChanged(mutableState);
            }
            case 21: {
                return CreateAccountStep1ScreenKt.togglePasswordVisible(mutableState);
            }
            // Kind 20 and, further down, kinds 19, 8, 5, 4 and 1 go to library handlers. Like the
            // rest, they receive only the stored state.
            case 20: {
                return ConversationScreenKt.F(mutableState);
            }
            case 19: {
                return ConversationKebabKt.d(mutableState);
            }
            case 18: {
                return ContactInformationScreenKt.clearSelectedPhoneNumber(mutableState);
            }
            case 17: {
                return ContactInformationScreenKt.clearEmailSelection(mutableState);
            }
            case 16: {
                return ContactInformationScreenKt.dismissTfaWarning(mutableState);
            }
            case 15: {
                return ContactInformationScreenKt.dismissPrimaryEmailDialog(mutableState);
            }
            case 14: {
                return ContactInformationScreenKt.clearPhoneVerification(mutableState);
            }
            // Kinds 13 through 18 all call ContactInformationScreenKt handlers.
            case 13: {
                return ContactInformationScreenKt.clearEmailRemoval(mutableState);
            }
            case 12: {
                return ComposeMemberFieldsViewKt.setFlagTrue(mutableState);
            }
            case 11: {
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.disableFlag(mutableState);
            }
            // Kinds 10 and 11 reach enableFlag and disableFlag on the same screen, so swapping the
            // two selectors swaps their effect.
            case 10: {
                return ComposableSingletons$ViewMemberRequestProfileScreenKt.enableFlag(mutableState);
            }
            case 9: {
                return ComposableSingletons$CheckableIconButtonKt.toggleLikedState(mutableState);
            }
            case 8: {
                return ClickableMessageRowKt.a(mutableState);
            }
            case 7: {
                return ChangeProfileNameScreenKt.dismissErrorDialog(mutableState);
            }
            case 6: {
                return ChangePasswordScreenKt.clearPasswordError(mutableState);
            }
            case 5: {
                return BasicTextKt.p(mutableState);
            }
            case 4: {
                return BasicTextContextMenuProviderKt.d(mutableState);
            }
            case 3: {
                return BaseVerifyCodeScreenKt.dismissResendDialog(mutableState);
            }
            case 2: {
                return BaseVerifyCodeScreenKt.onResendCodeClicked(mutableState);
            }
            case 1: {
                return AndroidTextContextMenuToolbarProvider_androidKt.a(mutableState);
            }
            // Kind 0 has an empty label and leaves the switch to reach the final return.
            case 0: 
        }
        return ActivitiesScreenKt.dismissPermissionPrompt(mutableState);
    }
}
