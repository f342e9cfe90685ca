/*
 * Binds a one-argument callback and an Async.Fail value to a case number. When invoked with no
 * arguments, it passes that callback and failure, in that order, to the screen function the case
 * selects and returns that function's result. This lets a failure and its handler be captured now
 * and acted on later as a plain Function0.
 */
package unnamed;

import com.stripe.android.financialconnections.features.consent.ConsentScreenKt;
import com.stripe.android.financialconnections.features.linkaccountpicker.LinkAccountPickerScreenKt;
import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.financialconnections.features.networkinglinksignup.NetworkingLinkSignupScreenKt;
import com.stripe.android.financialconnections.features.networkinglinkverification.NetworkingLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.networkingsavetolinkverification.NetworkingSaveToLinkVerificationScreenKt;
import com.stripe.android.financialconnections.features.reset.ResetScreenKt;
import com.stripe.android.financialconnections.features.streamlinedconsent.IDConsentContentKt;
import com.stripe.android.financialconnections.presentation.Async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class FailActionDispatch implements Function0 {
    public final int caseId;
    /**
     * The failure is held as given; it is not inspected here, only forwarded.
     */
    public final Async.Fail failure;
    public final Function1 function;

    /**
     * The parameters come as callback, failure, case number, while every target takes the callback
     * first and the failure second.
     */
    public FailActionDispatch(Function1 function1, Async.Fail fail, int i) {
        this.caseId = i;
        this.function = function1;
        this.failure = fail;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.caseId;
        Async.Fail fail = this.failure;
        Function1 function1 = this.function;
        // Cases 0 to 8 each have their own target. Case 9 and any other number go to
        // ResetScreenKt.e.
        switch (i) {
            case 0:
                return ConsentScreenKt.j(function1, fail);
            case 1:
                return IDConsentContentKt.d(function1, fail);
            case 2:
                return LinkAccountPickerScreenKt.f(function1, fail);
            case 3:
                return ManualEntryScreenKt.d(function1, fail);
            case 4:
                return NetworkingLinkSignupScreenKt.e(function1, fail);
            case 5:
                // Cases 5 and 6, and likewise cases 7 and 8, call two different members of the
                // same class with identical arguments.
                return NetworkingLinkVerificationScreenKt.g(function1, fail);
            case 6:
                return NetworkingLinkVerificationScreenKt.c(function1, fail);
            case 7:
                return NetworkingSaveToLinkVerificationScreenKt.l(function1, fail);
            case 8:
                return NetworkingSaveToLinkVerificationScreenKt.g(function1, fail);
            default:
                return ResetScreenKt.e(function1, fail);
        }
    }
}
