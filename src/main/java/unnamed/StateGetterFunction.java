/*
 * Wraps one MutableState in a no-argument function so code that takes a Function0 can act on that
 * state. Each invoke hands the stored state to one of twenty static helpers chosen by kind and
 * returns that helper's result. The helpers are spread over several app screens and Stripe,
 * Intercom and Material 3 composables. Paired kinds often act on the same state in opposite ways;
 * for example, 10 shows and 11 hides one dialog. The kind fixed at construction therefore decides
 * the direction.
 */
package unnamed;

import androidx.compose.material3.TooltipKt;
import androidx.compose.material3.WideNavigationRailKt;
import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.bellenor.compose.screens.ViewInvitationsScreenKt;
import com.bellenor.compose.screens.ViewPayoutAccountScreenKt;
import com.bellenor.compose.screens.membership.ViewMemberRequestProfileScreenKt;
import com.bellenor.compose.screens.membership.ViewMembershipProfileScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodUIKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.m5.conversation.ui.components.composer.VoiceInputLayoutKt;

import kotlin.jvm.functions.Function0;

public final class StateGetterFunction implements Function0 {
    // Selects which state callback is invoked
    public final int kind;

    /**
     * Several instances with different kinds can wrap the same state, for example kinds 16 and 17
     * to show and hide a delete dialog.
     */
    public final MutableState state;

    public StateGetterFunction(MutableState state, int flag) {
        this.kind = flag;
        this.state = state;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return BellenorRecipientsDetailScreenKt.updateStateFlag(this.state);
            }
            case 1: {
                return BellenorRecipientsDetailScreenKt.setStateFlag(this.state);
            }
            case 2: {
                // Kinds 2 to 8 and kind 18 call library helpers; what they do to the state is
                // defined there.
                return TextFieldUIKt.i(this.state);
            }
            case 3: {
                return TextFieldUIKt.G(this.state);
            }
            case 4: {
                return TooltipKt.j(this.state);
            }
            case 5: {
                return USBankAccountFormKt.j(this.state);
            }
            case 6: {
                return USBankAccountFormKt.q(this.state);
            }
            case 7: {
                return UpdatePaymentMethodUIKt.e(this.state);
            }
            case 8: {
                return UpdatePaymentMethodUIKt.l(this.state);
            }
            case 9: {
                return ViewInvitationsScreenKt.updateState(this.state);
            }
            case 10: {
                return ViewMemberRequestProfileScreenKt.showDialog(this.state);
            }
            case 11: {
                return ViewMemberRequestProfileScreenKt.hideDialog(this.state);
            }
            case 12: {
                return ViewMembershipProfileScreenKt.setDialogTrue(this.state);
            }
            case 13: {
                return ViewMembershipProfileScreenKt.setDialogFalse(this.state);
            }
            // Kind 14 sets false and kind 15 sets true, the reverse of the true-then-false order
            // of 12 and 13.
            case 14: {
                return ViewMembershipProfileScreenKt.setStateFalse(this.state);
            }
            case 15: {
                return ViewMembershipProfileScreenKt.setStateTrue(this.state);
            }
            case 16: {
                return ViewPayoutAccountScreenKt.showDeleteDialog(this.state);
            }
            case 17: {
                return ViewPayoutAccountScreenKt.hideDeleteDialog(this.state);
            }
            case 18: {
                return VoiceInputLayoutKt.h(this.state);
            }
            default: {
                return WideNavigationRailKt.l(this.state);
            }
        }
    }

}
