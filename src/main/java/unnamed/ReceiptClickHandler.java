/*
 * Function1 that handles a clicked payment receipt. It casts the argument to PaymentReceipt and
 * passes it, with the captured view model and click lambda, to one of two screen functions. Kind 0
 * selects the quiet viewing variant, and any other kind selects the plain one.
 */
package unnamed;

import com.bellenor.compose.screens.PaymentHistoryScreenKt;
import com.bellenor.sdk.domain.model.payment.PaymentReceipt;
import com.bellenor.sdk.ui.viewmodel.payment.PaymentReceiptsViewModel;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class ReceiptClickHandler implements Function1 {
    public final int kind;
    public final Function2 $onClick;
    public final PaymentReceiptsViewModel $viewModel;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // Both branches are identical. The cast happens here, before the typed overload, so a
        // non-receipt argument throws ClassCastException at this point.
        switch (this.kind) {
            case 0:
                return invoke((PaymentReceipt) obj);
            default:
                return invoke((PaymentReceipt) obj);
        }
    }

    public final Object invoke(PaymentReceipt paymentReceipt) {
        // Only this switch separates the two behaviours; the view model and lambda are forwarded
        // unchanged in both.
        switch (this.kind) {
            case 0:
                return PaymentHistoryScreenKt.onReceiptViewedQuietly(this.$viewModel, this.$onClick, paymentReceipt);
            default:
                return PaymentHistoryScreenKt.onReceiptViewed(this.$viewModel, this.$onClick, paymentReceipt);
        }
    }

    public ReceiptClickHandler(PaymentReceiptsViewModel paymentReceiptsViewModel, Function2 function2, int i) {
        this.kind = i;
        this.$viewModel = paymentReceiptsViewModel;
        this.$onClick = function2;
    }
}
