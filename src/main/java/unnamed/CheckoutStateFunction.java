/*
 * Captures two strings and an address state so that a one-argument function over the checkout's
 * InternalState can be passed around; invoking it forwards all four values to one of two static
 * Checkout methods and returns what that method returns.
 */
package unnamed;

import com.stripe.android.checkout.Address;
import com.stripe.android.checkout.Checkout;
import com.stripe.android.checkout.InternalState;

import kotlin.jvm.functions.Function1;

public final class CheckoutStateFunction
implements Function1 {
    /**
     * Only 0 is singled out; every nonzero value, negative included, takes the Checkout.c branch.
     */
    public final int selector;
    public final String primaryText;
    public final String secondaryText;
    public final Address.State state;

    public CheckoutStateFunction(String primaryText, String secondaryText, Address.State state, int selector) {
        this.selector = selector;
        this.primaryText = primaryText;
        this.secondaryText = secondaryText;
        this.state = state;
    }

    @Override
    public final Object invoke(Object internalState) {
        switch (this.selector) {
            case 0: {
                return Checkout.a(this.primaryText, this.secondaryText, this.state, (InternalState)internalState);
            }
            default: {
                return Checkout.c(this.primaryText, this.secondaryText, this.state, (InternalState)internalState);
            }
        }
    }
}
