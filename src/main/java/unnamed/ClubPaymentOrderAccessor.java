/*
 * Reads one value from a ClubPaymentReviewOrderActivity when invoked, by passing the held activity
 * to a static method of that class picked by kind and returning the result.
 */
package unnamed;

import com.bellenor.view.activities.ClubPaymentReviewOrderActivity;

import kotlin.jvm.functions.Function0;

public final class ClubPaymentOrderAccessor implements Function0 {
    public final int kind;
    public final ClubPaymentReviewOrderActivity activity;

    public ClubPaymentOrderAccessor(ClubPaymentReviewOrderActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.kind;
        ClubPaymentReviewOrderActivity clubPaymentReviewOrderActivity = this.activity;
        // Kinds 0, 1 and 2 map to postIdInitializer, readPaymentFee and readFromPaymentWidgetFlag;
        // 3 and any other value fall through to postIdForViewModel.
        switch (i) {
            case 0:
                return ClubPaymentReviewOrderActivity.postIdInitializer(clubPaymentReviewOrderActivity);
            case 1:
                return ClubPaymentReviewOrderActivity.readPaymentFee(clubPaymentReviewOrderActivity);
            case 2:
                return ClubPaymentReviewOrderActivity.readFromPaymentWidgetFlag(clubPaymentReviewOrderActivity);
            default:
                return ClubPaymentReviewOrderActivity.postIdForViewModel(clubPaymentReviewOrderActivity);
        }
    }
}
