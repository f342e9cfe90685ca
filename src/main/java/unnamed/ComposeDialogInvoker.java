/*
 * Captures the arguments of one of four composable calls so Compose can run it later as a
 * Function2 of a composer and an Integer. Three of the calls take a verification view state, an
 * OTP element and six callbacks; the fourth takes a scroll state, a form interactor, a state
 * helper, a factory and callbacks. The constructor that is used decides which meaning the shared
 * Object fields carry. invoke then casts them back to the types the chosen call expects.
 */
package unnamed;

import androidx.compose.foundation.ScrollState;
import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.verification.VerificationDialogKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.paymentelement.embedded.form.FormActivityStateHelper;
import com.stripe.android.paymentelement.embedded.form.FormActivityUIKt;
import com.stripe.android.paymentsheet.verticalmode.DefaultVerticalModeFormInteractor;
import com.stripe.android.paymentsheet.verticalmode.SavedPaymentMethodConfirmInteractor;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ComposeDialogInvoker implements Function2 {
    public final int selector;
    /**
     * These Object slots hold different types depending on the constructor, and the selector alone
     * decides how invoke casts them, so a selector that does not match the stored types throws
     * ClassCastException.
     */
    public final Object state;
    public final Object target;
    public final Function0 onDismiss;
    public final Object stateHelper;
    public final Object factory;
    public final Function function;
    public final Function0 onConfirm;
    public final Function0 onCancel;

    /**
     * Always sets selector 3, which invoke handles in its fallback path; here stateHelper holds a
     * FormActivityStateHelper.State, factory holds a confirm-interactor factory and function holds
     * a Function1.
     */
    public ComposeDialogInvoker(ScrollState state, DefaultVerticalModeFormInteractor target, Function0 onDismiss, FormActivityStateHelper.State stateHelper, SavedPaymentMethodConfirmInteractor.Factory factory, Function1 function, Function0 onConfirm, Function0 onCancel) {
        this.selector = 3;
        this.state = state;
        this.target = target;
        this.onDismiss = onDismiss;
        this.stateHelper = stateHelper;
        this.factory = factory;
        this.function = function;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
    }

    /**
     * The caller passes the selector, meant to be 0, 1 or 2; stateHelper, factory and function
     * then each hold a plain Function0 callback, despite their field names.
     */
    public ComposeDialogInvoker(VerificationViewState state, OTPElement target, Function0 onDismiss, Function0 onConfirm, Function0 onCancel, Function0 stateHelper, Function0 factory, Function0 function, int selector) {
        this.selector = selector;
        this.state = state;
        this.target = target;
        this.onDismiss = onDismiss;
        this.onConfirm = onConfirm;
        this.onCancel = onCancel;
        this.stateHelper = stateHelper;
        this.factory = factory;
        this.function = function;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Selectors 0, 1 and 2 pass identical arguments to three different VerificationDialogKt
        // functions, so only the selector tells them apart.
        switch (this.selector) {
            case 0:
                return VerificationDialogKt.d((VerificationViewState) this.state, (OTPElement) this.target, this.onDismiss, this.onConfirm, this.onCancel, (Function0) this.stateHelper, (Function0) this.factory, (Function0) this.function, (Composer) composer, (Integer) changed);
            case 1:
                return VerificationDialogKt.c((VerificationViewState) this.state, (OTPElement) this.target, this.onDismiss, this.onConfirm, this.onCancel, (Function0) this.stateHelper, (Function0) this.factory, (Function0) this.function, (Composer) composer, (Integer) changed);
            case 2:
                return VerificationDialogKt.a((VerificationViewState) this.state, (OTPElement) this.target, this.onDismiss, this.onConfirm, this.onCancel, (Function0) this.stateHelper, (Function0) this.factory, (Function0) this.function, (Composer) composer, (Integer) changed);
        }
        // Reached for selector 3 and for any value outside 0 to 2; the second invoke argument is
        // cast to Integer and passed through unchanged.
        return FormActivityUIKt.a((ScrollState) this.state, (DefaultVerticalModeFormInteractor) this.target, this.onDismiss, (FormActivityStateHelper.State) this.stateHelper, (SavedPaymentMethodConfirmInteractor.Factory) this.factory, (Function1) this.function, this.onConfirm, this.onCancel, (Composer) composer, (Integer) changed);
    }
}
