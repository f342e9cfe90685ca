/*
 * Adapts keyboard actions from Compose text fields to static handlers that take a FocusManager.
 * invoke casts its argument to KeyboardActionScope, passes it with the captured manager to the
 * function the type code picks, and returns that function's result unchanged. The targets sit in
 * Stripe's payment sheet, financial-connections and form-element modules, plus one payout form of
 * the app.
 */
package unnamed;

// Handles a keyboard action with one of several focus handlers, chosen by type.
public final class FocusActionHandler implements kotlin.jvm.functions.Function1 {
    public final int type;
    public final androidx.compose.ui.focus.FocusManager focusManager;

    public FocusActionHandler(androidx.compose.ui.focus.FocusManager focusManager, int type) {
        this.type = type;
        this.focusManager = focusManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object argument) {
        int type = this.type;
        androidx.compose.ui.focus.FocusManager focusManager = this.focusManager;
        // The cast runs before the switch, so an argument that is not a KeyboardActionScope fails
        // for every type code.
        androidx.compose.foundation.text.KeyboardActionScope keyboardActionScope = (androidx.compose.foundation.text.KeyboardActionScope) argument;
        // Codes 0 to 6 each name a handler; 7 and any other value go to TextFieldUIKt.u.
        switch (type) {
            case 0:
                return com.stripe.android.paymentsheet.ui.ExpiryTextFieldKt.b(focusManager, keyboardActionScope);
            case 1:
                return com.stripe.android.financialconnections.features.institutionpicker.InstitutionPickerScreenKt.b(focusManager, keyboardActionScope);
            case 2:
                return com.stripe.android.uicore.elements.OTPElementUIKt.k(focusManager, keyboardActionScope);
            case 3:
                return com.stripe.android.uicore.elements.OTPElementUIKt.h(focusManager, keyboardActionScope);
            case 4:
                return com.bellenor.compose.components.payout.PayoutAccountFormViewKt.f(focusManager, keyboardActionScope);
            case 5:
                return com.stripe.android.uicore.elements.PhoneNumberElementUIKt.m(focusManager, keyboardActionScope);
            case 6:
                return com.stripe.android.uicore.elements.PhoneNumberElementUIKt.n(focusManager, keyboardActionScope);
            default:
                return com.stripe.android.uicore.elements.TextFieldUIKt.u(focusManager, keyboardActionScope);
        }
    }
}
