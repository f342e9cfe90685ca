/*
 * Binds a tap-to-add collecting interactor Factory to a single-argument function; invoke passes
 * the captured factory first, then the argument cast to the type the kind expects.
 */
package unnamed;

import com.stripe.android.common.taptoadd.ui.DefaultTapToAddCollectingInteractor;
import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.model.PaymentMethod;

import kotlin.jvm.functions.Function1;

/** Callback bound to the tap-to-add factory; kind picks the target. */
public final class TapToAddFactoryFunction implements Function1 {
    public final int kind;
    public final DefaultTapToAddCollectingInteractor.Factory arg0;

    public TapToAddFactoryFunction(final DefaultTapToAddCollectingInteractor.Factory arg0, final int n) {
        this.kind = n;
        this.arg0 = arg0;
    }

    @Override
    public final Object invoke(final Object o) {
        // Kind 0 takes a PaymentMethod and calls d; any other value, such as 1, takes a
        // ResolvableString and calls c, so the argument type must match the kind.
        switch (this.kind) {
            default: {
                return DefaultTapToAddCollectingInteractor.Factory.c(this.arg0, (ResolvableString)o);
            }
            case 0: {
                return DefaultTapToAddCollectingInteractor.Factory.d(this.arg0, (PaymentMethod)o);
            }
        }
    }
}
