/*
 * Turns an address input view model and two State holders into a Compose content lambda with a
 * ColumnScope receiver. When invoked, it casts the scope, the Composer and the Integer. It then
 * passes them with the captured values to InputAddressScreenKt.i or .j, chosen by the selector.
 */
package unnamed;

import androidx.compose.foundation.layout.ColumnScope;
import androidx.compose.runtime.Composer;
import androidx.compose.runtime.State;

import com.stripe.android.paymentsheet.addresselement.InputAddressScreenKt;
import com.stripe.android.paymentsheet.addresselement.InputAddressViewModel;

import kotlin.jvm.functions.Function3;

public final class InputAddressContentLambda implements Function3 {
    public final int selector;
    public final State state;
    public final InputAddressViewModel viewModel;
    public final State otherState;

    /**
     * The two State arguments keep their order all the way to the forwarded call. Swapping them
     * here swaps them in the target.
     */
    public InputAddressContentLambda(InputAddressViewModel inputAddressViewModel, State state, State state2, int i) {
        this.selector = i;
        this.state = state;
        this.viewModel = inputAddressViewModel;
        this.otherState = state2;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object obj, Object obj2, Object obj3) {
        switch (this.selector) {
            case 0:
                ColumnScope columnScope = (ColumnScope) obj;
                Composer composer = (Composer) obj2;
                // intValue unboxes the Integer, so a null third argument throws
                // NullPointerException before the call.
                int intValue = ((Integer) obj3).intValue();
                return InputAddressScreenKt.i(this.viewModel, this.state, this.otherState, columnScope, composer, intValue);
            default:
                ColumnScope columnScope2 = (ColumnScope) obj;
                Composer composer2 = (Composer) obj2;
                int intValue2 = ((Integer) obj3).intValue();
                return InputAddressScreenKt.j(this.viewModel, this.state, this.otherState, columnScope2, composer2, intValue2);
        }
    }
}
