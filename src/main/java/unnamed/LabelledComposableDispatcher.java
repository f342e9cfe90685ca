/*
 * Holds a String, a Modifier, a Function0 and two ints for one of three composable calls and
 * replays them when invoked with a Composer and an int. All three targets take the same argument
 * order, with the Composer placed between the captured values and the second captured int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;

import com.stripe.android.paymentsheet.ui.SavedPaymentMethodTabKt;

import io.intercom.android.sdk.m5.conversation.ui.components.AnswerInfoDialogKt;
import io.intercom.android.sdk.m5.conversation.ui.components.composer.PrivacyPolicyKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

/** Composable callback for a labelled item; kind picks the target. */
public final class LabelledComposableDispatcher implements Function2 {
    public final int kind;
    public final String arg0;
    public final Function0 arg1;
    public final Modifier arg2;
    public final int arg3;
    public final int arg4;

    /**
     * Takes kind from its third parameter, so this constructor can select any branch; ints arg0
     * and arg1 go to fields arg3 and arg4, and the Modifier, String and Function0 are also stored
     * in an order different from the parameters.
     */
    public LabelledComposableDispatcher(final int arg0, final int arg1, final int arg2, final Modifier arg3, final String arg4, final Function0 arg5) {
        this.kind = arg2;
        this.arg0 = arg4;
        this.arg1 = arg5;
        this.arg2 = arg3;
        this.arg3 = arg0;
        this.arg4 = arg1;
    }

    public LabelledComposableDispatcher(final String arg0, final Modifier arg1, final Function0 arg2, final int arg3, final int arg4) {
        // Fixes kind 1, so objects built here always call the PrivacyPolicyKt target.
        this.kind = 1;
        this.arg0 = arg0;
        this.arg2 = arg1;
        this.arg1 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    @Override
    public final Object invoke(final Object o, final Object o2) {
        // Kind 0 calls AnswerInfoDialogKt, kind 1 PrivacyPolicyKt, and any other value, such as 2,
        // SavedPaymentMethodTabKt; every branch passes the same seven arguments in the same order.
        switch (this.kind) {
            default: {
                return SavedPaymentMethodTabKt.f(this.arg3, this.arg0, this.arg2, this.arg1, (Composer)o, this.arg4, (int)o2);
            }
            case 1: {
                return PrivacyPolicyKt.c(this.arg3, this.arg0, this.arg2, this.arg1, (Composer)o, this.arg4, (int)o2);
            }
            case 0: {
                return AnswerInfoDialogKt.f(this.arg3, this.arg0, this.arg2, this.arg1, (Composer)o, this.arg4, (int)o2);
            }
        }
    }
}
