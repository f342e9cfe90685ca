/*
 * Binds two booleans to one of seven static helpers from two choice-list adapters and two
 * PaymentSheetScreen entries, exposed as a one-argument function whose argument type depends on
 * the method id; invoke casts its argument and returns the helper's result unchanged.
 */
package unnamed;

import com.bellenor.view.adapters.ChoiceRecyclerAdapter;
import com.bellenor.view.adapters.SectionChoiceRecyclerAdapter;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.ui.AddPaymentMethodInteractor;

import kotlin.jvm.functions.Function1;

public final class ChoiceListFilterFunction implements Function1 {
    /**
     * flag1 and flag2 are passed, in this order, as the first two arguments of every branch.
     */
    public final boolean flag1;
    public final boolean flag2;
    public final int methodId;

    public ChoiceListFilterFunction(boolean flag1, boolean flag2, int methodId) {
        this.methodId = methodId;
        this.flag1 = flag1;
        this.flag2 = flag2;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (methodId) {
            case 0:
                return ChoiceRecyclerAdapter.matchesCountStates(this.flag1, this.flag2, (ChoiceRecyclerAdapter.ItemWrapper) obj);
            case 1:
                return ChoiceRecyclerAdapter.applyStateChange(this.flag1, this.flag2, (ChoiceRecyclerAdapter.ItemWrapper) obj);
            case 2:
                return ChoiceRecyclerAdapter.matchesItemStates(this.flag1, this.flag2, (ChoiceRecyclerAdapter.ItemWrapper) obj);
            // Ids 3 and 4 expect an AddPaymentMethodInteractor.State; a choice-list item passed
            // with these ids throws a ClassCastException.
            case 3:
                return PaymentSheetScreen.AddAnotherPaymentMethod.a(this.flag1, this.flag2, (AddPaymentMethodInteractor.State) obj);
            case 4:
                return PaymentSheetScreen.AddFirstPaymentMethod.b(this.flag1, this.flag2, (AddPaymentMethodInteractor.State) obj);
            case 5:
                return SectionChoiceRecyclerAdapter.matchesItemState(this.flag1, this.flag2, (SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
            // Ids 6 and above, or negative ones, reach here and expect a
            // SectionChoiceRecyclerAdapter.ChoiceListItem.
            default:
                return SectionChoiceRecyclerAdapter.matchesItemCount(this.flag1, this.flag2, (SectionChoiceRecyclerAdapter.ChoiceListItem) obj);
        }
    }
}
