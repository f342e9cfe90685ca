/*
 * Adapts a PaymentFee instance into a one-argument callback that sends either a price note change
 * or a checked-state change back to it.
 */
package unnamed;

import com.bellenor.view.components.PaymentFee;

import kotlin.jvm.functions.Function1;

// Dispatches to one of two payment fee callbacks, selected by kind.
public final class PaymentFeeAction implements Function1 {

    public final int kind;
    public final PaymentFee fee;

    public PaymentFeeAction(PaymentFee fee, int kind) {
        this.kind = kind;
        this.fee = fee;
    }

    @Override
    public final Object invoke(Object arg) {
        // Kind 0 expects a PaymentFee.PriceNote and every other kind a Boolean; a mismatched
        // argument throws ClassCastException.
        return switch (this.kind) {
            case 0 -> PaymentFee.onPriceNoteChanged(this.fee, (PaymentFee.PriceNote) arg);
            default -> PaymentFee.onCheckedChanged(this.fee, (Boolean) arg);
        };
    }
}
