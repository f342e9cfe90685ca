/*
 * Holds off one of three actions on a PaymentSheetViewModel until invoke() is called, picked by
 * the selector. Selector 0 calls PaymentSheetViewModel.g, 1 calls the CVC helper's a, and any
 * other value calls its b. Each receives the stored model, and its result is returned.
 */
package unnamed;

import com.stripe.android.paymentsheet.PaymentSheetViewModel;
import com.stripe.android.paymentsheet.PaymentSheetViewModelCvcHelperKt;

import kotlin.jvm.functions.Function0;

public final class PaymentSheetCvcAction implements Function0 {
    // Chooses which view model action invoke() runs.
    public final int selector;
    public final PaymentSheetViewModel model;

    public PaymentSheetCvcAction(PaymentSheetViewModel model, int selector) {
        this.selector = selector;
        this.model = model;
    }

    @Override
    public final Object invoke() {
        switch (selector) {
            case 0: {
                return PaymentSheetViewModel.g(model);
            }
            case 1: {
                return PaymentSheetViewModelCvcHelperKt.a(model);
            }
            default: {
                return PaymentSheetViewModelCvcHelperKt.b(model);
            }
        }
    }
}
