/*
 * Holds two booleans, a Function0 and an int, then forwards them to one of three composable
 * functions once a Composer and an int are supplied. The caseId passed to the constructor picks
 * the target: 0 goes to ManualEntryScreenKt.o, 1 to PaymentDetailsKt.e, and any other value to
 * VerificationBodyKt.a. Every target receives the same argument order.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.manualentry.ManualEntryScreenKt;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.wallet.PaymentDetailsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ComposableFlagsInvoker implements Function2 {

    /**
     * Chosen by the caller rather than fixed by the constructor. Values outside 0 and 1 fall
     * through to VerificationBodyKt.a.
     */
    public final int caseId;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Stored and passed on unchanged; this class never calls it itself.
     */
    public final Function0 action;
    public final int changedFlags;

    public ComposableFlagsInvoker(boolean firstFlag, boolean secondFlag, Function0 action, int changedFlags, int caseId) {
        this.caseId = caseId;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.action = action;
        this.changedFlags = changedFlags;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int caseId = this.caseId;
        boolean secondFlag = this.secondFlag;
        boolean firstFlag = this.firstFlag;
        int changedFlags = this.changedFlags;
        Function0 action = this.action;
        Composer composer = (Composer) p1;
        // p2 is unboxed, so it must be a non-null Integer; p1 must be a Composer or the cast
        // fails.
        int intValue = ((Integer) p2).intValue();
        switch (caseId) {
            case 0:
                return ManualEntryScreenKt.o(firstFlag, secondFlag, action, changedFlags, composer, intValue);
            case 1:
                return PaymentDetailsKt.e(firstFlag, secondFlag, action, changedFlags, composer, intValue);
            default:
                return VerificationBodyKt.a(firstFlag, secondFlag, action, changedFlags, composer, intValue);
        }
    }
}
