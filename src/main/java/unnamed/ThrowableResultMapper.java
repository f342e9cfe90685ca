/*
 * Pairs a captured Throwable with a state object passed to invoke, hands both to one of three
 * static functions, and returns their result.
 */
package unnamed;

import com.stripe.android.financialconnections.features.partnerauth.PartnerAuthViewModel;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.link.verification.DefaultLinkInlineInteractor;

import kotlin.jvm.functions.Function1;

public final class ThrowableResultMapper
implements Function1 {
    public final int kind;
    public final Throwable error;

    public ThrowableResultMapper(Throwable throwable, int n) {
        this.kind = n;
        this.error = throwable;
    }

    @Override
    public final Object invoke(Object object) {
        int n = this.kind;
        Throwable throwable = this.error;
        // Kind 0 casts the argument to VerificationViewState for DefaultLinkInlineInteractor.c.
        // Kind 1 goes to PartnerAuthViewModel.g and any other value goes to
        // PartnerAuthViewModel.a, both with the argument cast to SharedPartnerAuthState. A state
        // of the wrong type throws ClassCastException.
        switch (n) {
            default: {
                return PartnerAuthViewModel.a(throwable, (SharedPartnerAuthState)object);
            }
            case 1: {
                return PartnerAuthViewModel.g(throwable, (SharedPartnerAuthState)object);
            }
            case 0: 
        }
        return DefaultLinkInlineInteractor.c(throwable, (VerificationViewState)object);
    }
}
