/*
 * Holds padding and a three-argument content lambda and acts as a two-argument function taking a
 * Composer and an Integer flags value. invoke unboxes the flags and forwards everything to one of
 * two material ButtonKt helpers or a Stripe payment-row helper, chosen by the case index.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaddingButtonContent implements Function2 {
    public final int caseIndex;
    public final PaddingValues padding;
    public final Function3 content;

    public PaddingButtonContent(PaddingValues padding, Function3 content, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.padding = padding;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composerArg, Object changedArg) {
        // 0 selects ButtonKt.b, 1 selects ButtonKt.d, and any other value selects
        // PaymentMethodRowButtonKt.h.
        switch(this.caseIndex) {
            case 0:
                // Unboxing changedArg throws NullPointerException if it is null, so callers must
                // pass a boxed int.
                return ButtonKt.b(this.padding, this.content, ((Composer)composerArg), ((Integer)changedArg).intValue());
            case 1:
                return ButtonKt.d(this.padding, this.content, ((Composer)composerArg), ((Integer)changedArg).intValue());
            default:
                return PaymentMethodRowButtonKt.h(this.padding, this.content, ((Composer)composerArg), ((Integer)changedArg).intValue());
        }
    }
}
