/*
 * Wraps a customer sheet view model as a one-argument function. invoke casts its argument to the
 * type the chosen branch needs: a new US bank account selection, a function, a resolvable string
 * or a card brand. It then returns the result of the matching static routine on the view model
 * class, passing the stored view model first.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.customersheet.CustomerSheetViewModel;
import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.model.PaymentSelection;

import kotlin.jvm.functions.Function1;

public final class CustomerSheetDispatcher implements Function1 {
    // Selects which view model callback the invocation is routed to.
    public final int kind;
    public final CustomerSheetViewModel viewModel;

    /**
     * The kind is not validated, so values above 2 and negative values all reach the card-brand
     * branch.
     */
    public CustomerSheetDispatcher(CustomerSheetViewModel customerSheetViewModel, int i) {
        this.kind = i;
        this.viewModel = customerSheetViewModel;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return CustomerSheetViewModel.g(this.viewModel, (PaymentSelection.New.USBankAccount) obj);
            case 1:
                return CustomerSheetViewModel.k(this.viewModel, (Function1) obj);
            case 2:
                return CustomerSheetViewModel.p(this.viewModel, (ResolvableString) obj);
            default:
                return CustomerSheetViewModel.i(this.viewModel, (CardBrand) obj);
        }
    }
}
