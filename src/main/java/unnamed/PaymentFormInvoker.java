/*
 * Binds one of five payment-sheet static routines, together with a stored receiver object, into a
 * five-argument Kotlin function. The constructor index picks the routine, and invoke casts the
 * receiver and each argument to that routine's parameter types in position order. Callers must
 * therefore pass arguments in exactly the order the chosen routine takes them. For example, index
 * 0 expects a String, a List, two Unit values and a Boolean for an AddressElement receiver.
 */
package unnamed;

import com.stripe.android.core.strings.ResolvableString;
import com.stripe.android.link.LinkAccountUpdate;
import com.stripe.android.paymentelement.embedded.manage.ManageSavedPaymentMethodMutatorFactory;
import com.stripe.android.paymentsheet.CardUpdateParams;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentOptionsViewModel;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.ui.DefaultUpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.ui.UpdatePaymentMethodInteractor;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;
import com.stripe.android.uicore.elements.AddressElement;

import java.util.List;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function5;

public final class PaymentFormInvoker implements Function5 {
    public final int switching_field;
    /**
     * Its runtime type must match the index; for example, index 3 requires a
     * PaymentOptionsViewModel, otherwise invoke throws ClassCastException.
     */
    public final Object function;

    public PaymentFormInvoker(Object obj, int i) {
        this.switching_field = i;
        this.function = obj;
    }

    @Override
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5) {
        int i = this.switching_field;
        Object obj6 = this.function;
        // Index 4 and any value outside 0 to 3 reach the SavedPaymentMethodMutator companion
        // routine, which takes the receiver as a BaseSheetViewModel.
        switch (i) {
            case 0:
                return AddressElement.a((AddressElement) obj6, (String) obj, (List) obj2, (Unit) obj3, (Unit) obj4, (Boolean) obj5);
            case 1:
                return DefaultUpdatePaymentMethodInteractor.d((DefaultUpdatePaymentMethodInteractor) obj6, (ResolvableString) obj, (UpdatePaymentMethodInteractor.Status) obj2, (Boolean) obj3, (Boolean) obj4, (CardUpdateParams) obj5);
            case 2:
                return ManageSavedPaymentMethodMutatorFactory.a((ManageSavedPaymentMethodMutatorFactory) obj6, (DisplayableSavedPaymentMethod) obj, (Boolean) obj2, (Function1) obj3, (Function2) obj4, (Function2) obj5);
            case 3:
                return PaymentOptionsViewModel.g((PaymentOptionsViewModel) obj6, (Boolean) obj, (String) obj2, (Boolean) obj3, (PaymentSelection) obj4, (LinkAccountUpdate.Value) obj5);
            default:
                return SavedPaymentMethodMutator.Companion.c((BaseSheetViewModel) obj6, (DisplayableSavedPaymentMethod) obj, (Boolean) obj2, (Function1) obj3, (Function2) obj4, (Function2) obj5);
        }
    }
}
