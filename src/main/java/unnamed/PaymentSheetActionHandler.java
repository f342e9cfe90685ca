/*
 * Binds a payment sheet view model to one of ten handlers so it can be passed around as a
 * one-argument function. invoke() casts its single argument to the type the chosen handler takes,
 * such as a screen, a selection, a saved payment method, a currency option or a card brand, and
 * returns that handler's result unchanged. The view model is the same for every kind; only the
 * argument type and the target vary.
 */
package unnamed;

import com.stripe.android.model.CardBrand;
import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.SavedPaymentMethodMutator;
import com.stripe.android.paymentsheet.model.PaymentSelection;
import com.stripe.android.paymentsheet.navigation.PaymentSheetScreen;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormViewModel;
import com.stripe.android.paymentsheet.verticalmode.CurrencyOption;
import com.stripe.android.paymentsheet.verticalmode.DefaultManageScreenInteractor;
import com.stripe.android.paymentsheet.verticalmode.DefaultPaymentMethodVerticalLayoutInteractor;
import com.stripe.android.paymentsheet.verticalmode.VerticalModeInitialScreenFactory;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function1;

public final class PaymentSheetActionHandler implements Function1 {
    // Selects which payment sheet handler invoke() calls.
    public final int kind;
    public final BaseSheetViewModel viewModel;

    /**
     * The view model comes first and kind second. kind must match the argument type callers will
     * pass, because a mismatch throws ClassCastException inside invoke().
     */
    public PaymentSheetActionHandler(BaseSheetViewModel baseSheetViewModel, int i) {
        this.kind = i;
        this.viewModel = baseSheetViewModel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.kind;
        BaseSheetViewModel baseSheetViewModel = this.viewModel;
        switch (i) {
            case 0:
                return BaseSheetViewModel.a(baseSheetViewModel, (PaymentSheetScreen) obj);
            case 1:
                return ((DefaultFormHelper.Companion) null).c(baseSheetViewModel, (PaymentSelection) obj);
            case 2:
                return DefaultManageScreenInteractor.Companion.b(baseSheetViewModel, (DisplayableSavedPaymentMethod) obj);
            case 3:
                // Case 3 takes a Boolean. Apart from case 8, which takes a Function1, it is the
                // only kind whose argument is not a payment model type.
                return DefaultManageScreenInteractor.Companion.a(baseSheetViewModel, (Boolean) obj);
            case 4:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.f(baseSheetViewModel, (DisplayableSavedPaymentMethod) obj);
            case 5:
                return DefaultPaymentMethodVerticalLayoutInteractor.Companion.g(baseSheetViewModel, (CurrencyOption) obj);
            case 6:
                return SavedPaymentMethodMutator.Companion.a(baseSheetViewModel, (CardBrand) obj);
            case 7:
                return ((USBankAccountFormArguments.Companion) null).d(baseSheetViewModel, (USBankAccountFormViewModel.AnalyticsEvent) obj);
            case 8:
                return ((USBankAccountFormArguments.Companion) null).b(baseSheetViewModel, (Function1) obj);
            // Kind 9 and any unlisted value reach here, and like case 5 this branch expects a
            // CurrencyOption.
            default:
                return VerticalModeInitialScreenFactory.a(baseSheetViewModel, (CurrencyOption) obj);
        }
    }
}
