/*
 * Wraps a BaseSheetViewModel as a no-argument function: invoke() passes the stored model to one of
 * five helpers chosen by the variant fixed at construction and returns that helper's result. Both
 * fields are final, so an instance gives the same helper every time it is invoked.
 */
package unnamed;

import com.stripe.android.paymentsheet.DefaultFormHelper;
import com.stripe.android.paymentsheet.MandateHandler;
import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormArguments;
import com.stripe.android.paymentsheet.viewmodels.BaseSheetViewModel;

import kotlin.jvm.functions.Function0;

public final class BaseSheetViewModelAction implements Function0 {
    // Selects which value invoke() produces from the view model.
    public final int variant;
    public final BaseSheetViewModel viewModel;

    public BaseSheetViewModelAction(BaseSheetViewModel baseSheetViewModel, int i) {
        this.variant = i;
        this.viewModel = baseSheetViewModel;
    }

    @Override
    public final Object invoke() {
        int variant = this.variant;
        BaseSheetViewModel viewModel = this.viewModel;
        // Only cases 2 and 3 assign this; the other cases return directly, so it is read only
        // after a break and is boxed to Boolean by the Object return type.
        boolean result;
        switch (variant) {
            case 0:
                return BaseSheetViewModel.e(viewModel);
            case 1:
                return ((DefaultFormHelper.Companion) null).d(viewModel);
            case 2:
                result = ((MandateHandler.Companion) null).b(viewModel);
                break;
            case 3:
                result = ((MandateHandler.Companion) null).a(viewModel);
                break;
            default:
                return ((USBankAccountFormArguments.Companion) null).a(viewModel);
        }
        return result;
    }
}
