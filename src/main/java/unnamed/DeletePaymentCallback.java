/*
 * Supplies one value read from a DeletePaymentConfirmationActivity on demand. Variant 0 returns
 * the result of readPostGid and any other variant returns the result of readPaymentTitle, and the
 * read happens each time invoke runs, not when the object is built.
 */
package unnamed;

import com.bellenor.view.activities.DeletePaymentConfirmationActivity;

import kotlin.jvm.functions.Function0;

public final class DeletePaymentCallback implements Function0 {
    public final int variant;
    public final DeletePaymentConfirmationActivity activity;

    public DeletePaymentCallback(DeletePaymentConfirmationActivity deletePaymentConfirmationActivity, int i) {
        this.variant = i;
        this.activity = deletePaymentConfirmationActivity;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        DeletePaymentConfirmationActivity deletePaymentConfirmationActivity = this.activity;
        switch (i) {
            case 0:
                return DeletePaymentConfirmationActivity.readPostGid(deletePaymentConfirmationActivity);
            default:
                return DeletePaymentConfirmationActivity.readPaymentTitle(deletePaymentConfirmationActivity);
        }
    }
}
