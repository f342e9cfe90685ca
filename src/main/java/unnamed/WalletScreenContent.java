/*
 * Stores the arguments for one of two wallet screen composables and replays them when invoked with
 * a Composer and an Integer. Each constructor fixes the opcode. The field detailsOrLabel holds a
 * String label in mode 0 and a PaymentDetails object in mode 1, so invoke casts it by opcode. The
 * other captured values mean the same in both modes but reach the two targets in different
 * argument orders.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.link.ui.wallet.WalletScreenKt;
import com.stripe.android.model.ConsumerPaymentDetails;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

// Shared composable lambda for two wallet screen items, selected by opcode.
public final class WalletScreenContent implements Function2 {
    public final int opcode;
    /**
     * Typed Object because it holds a String label for opcode 0 and a
     * ConsumerPaymentDetails.PaymentDetails for opcode 1. The cast in invoke must agree with the
     * constructor that set the opcode.
     */
    public final Object detailsOrLabel;
    public final boolean enabled;
    public final String text;
    public final float dimension;
    public final Function0 onClick;
    public final int changed;

    public WalletScreenContent(ConsumerPaymentDetails.PaymentDetails paymentDetails, boolean enabled, String text,
            float dimension, Function0 onClick, int changed) {
        // This constructor sets opcode 1, so invoke takes the default branch; the label-based
        // constructor below sets 0.
        opcode = 1;
        this.detailsOrLabel = paymentDetails;
        this.enabled = enabled;
        this.text = text;
        this.dimension = dimension;
        this.onClick = onClick;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerObject, Object flagsObject) {
        // Only the two constructors set the opcode, to 0 or 1, so the default branch is the
        // PaymentDetails case.
        switch (opcode) {
            case 0:
                {
                    String label = (String) this.detailsOrLabel;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    // Mode 0 passes text and label first, then dimension before enabled, while
                    // mode 1 passes the details, enabled, text and then dimension.
                    return WalletScreenKt.t(text, label, dimension, enabled, onClick, changed, composer, intValue);
                }
            default:
                {
                    ConsumerPaymentDetails.PaymentDetails paymentDetails =
                            (ConsumerPaymentDetails.PaymentDetails) this.detailsOrLabel;
                    Composer composer = (Composer) composerObject;
                    int intValue = (Integer) flagsObject;
                    return WalletScreenKt.o(paymentDetails, enabled, text, dimension, onClick, changed, composer,
                            intValue);
                }
        }
    }

    public WalletScreenContent(String text, String label, float dimension, boolean enabled, Function0 onClick,
            int changed) {
        opcode = 0;
        this.text = text;
        this.detailsOrLabel = label;
        this.dimension = dimension;
        this.enabled = enabled;
        this.onClick = onClick;
        this.changed = changed;
    }
}
