/*
 * Holds the arguments of one of two verification body composables. When called as a Function2, it
 * forwards them together with the Composer and change flags it receives. Both targets take the
 * same nine captured values in the same order, so caseIndex alone decides which one runs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.link.ui.verification.VerificationViewState;
import com.stripe.android.uicore.elements.OTPElement;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class VerificationBodyLambda implements Function2 {
    public final VerificationViewState state;
    public final OTPElement element;
    public final Function0 onAction1;
    public final Function0 onAction2;
    public final Function0 onAction3;
    public final Function0 onAction4;
    public final Function0 onAction5;
    public final Function0 onAction6;
    /**
     * Forwarded as the int that precedes the Composer; invoke itself never reads it.
     */
    public final int flags;
    // Selects which verification body composable is invoked.
    public final int caseIndex;

    /**
     * caseIndex is the last parameter but is assigned first. The assignment order has no effect,
     * since every field is final and set once.
     */
    public VerificationBodyLambda(VerificationViewState state, OTPElement element, Function0 onAction1, Function0 onAction2, Function0 onAction3, Function0 onAction4, Function0 onAction5, Function0 onAction6, int flags, int caseIndex) {
        this.caseIndex = caseIndex;
        this.state = state;
        this.element = element;
        this.onAction1 = onAction1;
        this.onAction2 = onAction2;
        this.onAction3 = onAction3;
        this.onAction4 = onAction4;
        this.onAction5 = onAction5;
        this.onAction6 = onAction6;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object $composer, Object $changed) {
        // Only 0 selects the first target. Any other value, including negatives, selects the
        // second.
        if (this.caseIndex == 0) {
            return VerificationBodyKt.d(this.state, this.element, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.flags, (Composer) $composer, ((Integer) $changed).intValue());
        }
        // $changed must be a non-null Integer because it is unboxed to the primitive int the
        // target takes.
        return VerificationBodyKt.g(this.state, this.element, this.onAction1, this.onAction2, this.onAction3, this.onAction4, this.onAction5, this.onAction6, this.flags, (Composer) $composer, ((Integer) $changed).intValue());
    }
}
