/*
 * Defers one of three PaymentPaidSummaryActivity calls behind Function0, each given the captured
 * activity. Opcodes 0 and 1 call readPostGid and readRespondentGid, and every other value calls
 * fetchPostGid.
 */
package unnamed;

import com.bellenor.view.activities.PaymentPaidSummaryActivity;

import kotlin.jvm.functions.Function0;

public final class PaymentPaidSummaryTask implements Function0 {
    public final int opcode;
    public final PaymentPaidSummaryActivity activity;

    public PaymentPaidSummaryTask(PaymentPaidSummaryActivity activity, int opcode) {
        this.opcode = opcode;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int opcode = this.opcode;
        PaymentPaidSummaryActivity activity = this.activity;
        // invoke returns the target's result as an Object, so a caller expecting a particular type
        // must cast it.
        switch (opcode) {
            case 0:
                return PaymentPaidSummaryActivity.readPostGid(activity);
            case 1:
                return PaymentPaidSummaryActivity.readRespondentGid(activity);
            default:
                return PaymentPaidSummaryActivity.fetchPostGid(activity);
        }
    }
}
