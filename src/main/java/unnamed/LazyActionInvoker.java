/*
 * Wraps one Function0 so it can be handed to a target function when invoke is called. invoke
 * returns whatever the target returns. The variant number chooses among sixteen targets in dialog,
 * text field, dropdown, top bar, bank account form, update-card, upload-limit, reactions, routing,
 * group-chat and verify-code code, so one class serves many call sites. The stored action is never
 * run here directly; whether and when it runs depends on the chosen target.
 */
package unnamed;

import com.bellenor.compose.screens.SelectGroupChatAgeLimitScreenKt;
import com.bellenor.compose.screens.verify.VerifyCodeFooterKt;
import com.bellenor.router.Routing;
import com.stripe.android.link.ui.updatecard.UpdateCardScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;
import com.stripe.android.ui.core.elements.SimpleDialogElementUIKt;
import com.stripe.android.uicore.elements.SingleChoiceDropdownUIKt;
import com.stripe.android.uicore.elements.TextFieldUIKt;

import io.intercom.android.sdk.helpcenter.articles.ReactionsComponentKt;
import io.intercom.android.sdk.m5.components.TopActionBarKt;
import io.intercom.android.sdk.m5.conversation.ui.components.UploadSizeLimitDialogKt;

import kotlin.jvm.functions.Function0;

public final class LazyActionInvoker implements Function0 {
    // Selects which target is called with the wrapped action.
    public final int variant;
    public final Function0 action;

    public LazyActionInvoker(Function0 action, int variant) {
        this.variant = variant;
        this.action = action;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variants 0 to 14 each map to exactly one target. Variant 15, and any value outside 0 to
        // 14 including negatives, reaches VerifyCodeFooterKt.runResendClick.
        switch (this.variant) {
            case 0:
                return ReactionsComponentKt.e(this.action);
            case 1:
                return Routing.createHandler(this.action);
            case 2:
                return SavedPaymentMethodTabKt.e(this.action);
            case 3:
                return SelectGroupChatAgeLimitScreenKt.invokeAction(this.action);
            case 4:
                // Variants 4 to 6 all call SimpleDialogElementUIKt and variants 10 to 12 all call
                // USBankAccountFormKt, each with a different function. Swapping numbers within
                // either group changes behaviour with no type error to flag it.
                return SimpleDialogElementUIKt.b(this.action);
            case 5:
                return SimpleDialogElementUIKt.j(this.action);
            case 6:
                return SimpleDialogElementUIKt.d(this.action);
            case 7:
                return SingleChoiceDropdownUIKt.c(this.action);
            case 8:
                return TextFieldUIKt.b(this.action);
            case 9:
                return TopActionBarKt.e(this.action);
            case 10:
                return USBankAccountFormKt.v(this.action);
            case 11:
                return USBankAccountFormKt.t(this.action);
            case 12:
                return USBankAccountFormKt.f(this.action);
            case 13:
                return UpdateCardScreenKt.b(this.action);
            case 14:
                return UploadSizeLimitDialogKt.b(this.action);
            default:
                return VerifyCodeFooterKt.runResendClick(this.action);
        }
    }
}
