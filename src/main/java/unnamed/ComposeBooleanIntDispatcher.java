/*
 * Holds one boolean and one int captured at construction and, when Compose calls it with a
 * Composer and changed flags, passes all four to one of five composable functions picked by kind.
 * Only the target changes between kinds; the argument order is always flag, count, composer,
 * flags.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.BellenorRecipientsDetailScreenKt;
import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.link.ui.verification.VerificationBodyKt;
import com.stripe.android.paymentsheet.utils.ComposeUtilsKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;

import kotlin.jvm.functions.Function2;

public final class ComposeBooleanIntDispatcher implements Function2 {
    public final int kind;
    public final boolean flag;
    public final int count;

    /**
     * kind is the last constructor parameter even though it is the first field; a caller that
     * mixes up count and kind gets a different target.
     */
    public ComposeBooleanIntDispatcher(boolean flag, int count, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.count = count;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // changed is unboxed with intValue, so a null changed value throws NullPointerException,
        // and a non-Integer throws ClassCastException.
        switch (this.kind) {
            case 0:
                return ComposeUtilsKt.a(this.flag, this.count, (Composer) composer, ((Integer) changed).intValue());
            case 1:
                return PaymentMethodEmbeddedLayoutUIKt.f(this.flag, this.count, (Composer) composer, ((Integer) changed).intValue());
            case 2:
                return SharedPartnerAuthKt.D(this.flag, this.count, (Composer) composer, ((Integer) changed).intValue());
            case 3:
                return BellenorRecipientsDetailScreenKt.EmptyAttendanceView2(this.flag, this.count, (Composer) composer, ((Integer) changed).intValue());
            // Kind 4 and any value outside 0 to 3 take this branch.
            default:
                return VerificationBodyKt.m(this.flag, this.count, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
