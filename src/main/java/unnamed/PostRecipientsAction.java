/*
 * Captures a PaymentPost, a Function1 and a MutableState, so one of three
 * PostRecipientsDetailScreenKt functions can run later with no arguments. Both constructors store
 * the same three values. The four-argument one takes kind explicitly, while the three-argument
 * one, with the post first, always sets kind 0.
 */
package unnamed;

import androidx.compose.runtime.MutableState;

import com.bellenor.compose.screens.PostRecipientsDetailScreenKt;
import com.bellenor.sdk.domain.model.post.PaymentPost;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class PostRecipientsAction implements Function0 {
    public final int kind;
    public final Function1 function;
    public final PaymentPost post;
    public final MutableState state;

    public PostRecipientsAction(Function1 function1, PaymentPost paymentPost, MutableState mutableState, int i) {
        this.kind = i;
        this.function = function1;
        this.post = paymentPost;
        this.state = mutableState;
    }

    /**
     * Behaves like the four-argument constructor called with kind 0.
     */
    public PostRecipientsAction(PaymentPost paymentPost, Function1 function1, MutableState mutableState) {
        this.kind = 0;
        this.post = paymentPost;
        this.function = function1;
        this.state = mutableState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Each target takes the post, the function and the state in that order, and only the
        // target differs. Kind 2 and any unrecognised value call onRefund.
        switch (this.kind) {
            case 0:
                Function1 function1 = this.function;
                MutableState mutableState = this.state;
                return PostRecipientsDetailScreenKt.onSendReminder(this.post, function1, mutableState);
            case 1:
                PaymentPost paymentPost = this.post;
                MutableState mutableState2 = this.state;
                return PostRecipientsDetailScreenKt.onMarkAsPaid(paymentPost, this.function, mutableState2);
            default:
                PaymentPost paymentPost2 = this.post;
                MutableState mutableState3 = this.state;
                return PostRecipientsDetailScreenKt.onRefund(paymentPost2, this.function, mutableState3);
        }
    }
}
