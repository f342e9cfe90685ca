/*
 * Holds a DefaultPaymentUI and an int index. When invoked with a Composer and an int, it passes
 * all four values to LinkButtonKt.f or to LinkInline2FASectionKt.e, depending on the selector.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.LinkButtonKt;
import com.stripe.android.link.ui.wallet.DefaultPaymentUI;
import com.stripe.android.link.ui.wallet.LinkInline2FASectionKt;

import kotlin.jvm.functions.Function2;

public final class LinkPaymentUiInvoker implements Function2 {

    public final DefaultPaymentUI paymentUi;
    /**
     * Forwarded to the target, while selector only picks the target; the constructor takes index
     * before selector.
     */
    public final int index;
    public final int selector;

    public LinkPaymentUiInvoker(DefaultPaymentUI defaultPaymentUI, int index, int i) {
        this.selector = i;
        this.paymentUi = defaultPaymentUI;
        this.index = index;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        int i = this.selector;
        Composer composer = (Composer) obj;
        // Unboxing throws if the second argument is null or not an Integer.
        int intValue = (Integer) obj2;
        switch (i) {
            case 0:
                return LinkButtonKt.f(this.paymentUi, this.index, composer, intValue);
            default:
                return LinkInline2FASectionKt.e(this.paymentUi, this.index, composer, intValue);
        }
    }
}
