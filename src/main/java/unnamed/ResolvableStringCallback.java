/*
 * Binds one ResolvableString to a state update for either the Link sign-up screen or the
 * verification screen. invoke receives the current state object, casts it to the type the chosen
 * view model uses, and returns what SignUpViewModel.d or VerificationViewModel.f produces from the
 * string and that state.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.ui.signup.SignUpScreenState;
import com.stripe.android.link.ui.signup.SignUpViewModel;
import com.stripe.android.link.ui.verification.VerificationViewModel;
import com.stripe.android.link.ui.verification.VerificationViewState;

import kotlin.jvm.functions.Function1;

public final class ResolvableStringCallback implements Function1 {

    /** Selects which state update {@link #invoke(Object)} applies. */
    public final int lambdaId;

    public final ResolvableString resolvableString;

    /**
     * The same string is reused for every call on this instance.
     */
    public ResolvableStringCallback(ResolvableString resolvableString, int i) {
        this.lambdaId = i;
        this.resolvableString = resolvableString;
    }

    @Override
    public final Object invoke(Object obj) {
        // The argument must be a SignUpScreenState for id 0 and a VerificationViewState for any
        // other id.
        switch (lambdaId) {
            case 0:
                return SignUpViewModel.d(this.resolvableString, (SignUpScreenState) obj);
            default:
                return VerificationViewModel.f(this.resolvableString, (VerificationViewState) obj);
        }
    }
}
