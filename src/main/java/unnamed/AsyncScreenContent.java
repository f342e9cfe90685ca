/*
 * Holds an Async state, two no-argument callbacks, a one-argument callback and an int. When
 * invoked with a Composer and an Integer, it passes all of them to one of two screen functions
 * chosen by variant. Variant 0 goes to AttachPaymentScreenKt.c and every other value goes to
 * ErrorScreenKt.c, with the same argument order in both calls.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.financialconnections.features.attachpayment.AttachPaymentScreenKt;
import com.stripe.android.financialconnections.features.error.ErrorScreenKt;
import com.stripe.android.financialconnections.presentation.Async;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class AsyncScreenContent implements Function2 {
    public final int variant;
    public final Async state;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final Function1 resultAction;
    public final int flags;

    /**
     * The second-to-last int becomes flags and the last int becomes variant, so the parameter
     * order does not follow the field order.
     */
    public AsyncScreenContent(Async async, Function0 function0, Function0 function02, Function1 function1, int i, int i2) {
        this.variant = i2;
        this.state = async;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.resultAction = function1;
        this.flags = i;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.variant) {
            case 0:
                Composer composer = (Composer) obj;
                // Unboxing throws NullPointerException if the second argument is null and
                // ClassCastException if it is not an Integer.
                int intValue = ((Integer) obj2).intValue();
                Async async = this.state;
                return AttachPaymentScreenKt.c(async, this.primaryAction, this.secondaryAction, this.resultAction, this.flags, composer, intValue);
            default:
                Composer composer2 = (Composer) obj;
                int intValue2 = ((Integer) obj2).intValue();
                Async async2 = this.state;
                return ErrorScreenKt.c(async2, this.primaryAction, this.secondaryAction, this.resultAction, this.flags, composer2, intValue2);
        }
    }
}
