/*
 * Supplies a value from a MessagePaymentInviteesFlow2Activity through the no-argument Kotlin
 * function interface, picking one of two static helpers by a constructor index.
 */
package unnamed;

import com.bellenor.view.activities.MessagePaymentInviteesFlow2Activity;

import kotlin.jvm.functions.Function0;

public final class MessagePaymentInviteesSupplier implements Function0 {
    public final int dispatchIndex;
    public final MessagePaymentInviteesFlow2Activity activity;

    public MessagePaymentInviteesSupplier(MessagePaymentInviteesFlow2Activity activity, int i) {
        this.dispatchIndex = i;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        int dispatchIndex = this.dispatchIndex;
        MessagePaymentInviteesFlow2Activity activity = this.activity;
        // Index 0 calls readPostIdExtra; every other value, not only 1, calls fetchPostId, and
        // both receive the captured activity.
        switch (dispatchIndex) {
            case 0:
                return MessagePaymentInviteesFlow2Activity.readPostIdExtra(activity);
            default:
                return MessagePaymentInviteesFlow2Activity.fetchPostId(activity);
        }
    }
}
