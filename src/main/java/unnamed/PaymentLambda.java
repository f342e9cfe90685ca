/*
 * Carries every argument of one of two composable calls so the call can be replayed later as a
 * Function2 over a Composer and an int. Each constructor fixes kind and spreads its arguments
 * across the shared slots first to eighth, plus enabled, onClick, changed and changed1. invoke
 * reads the same slots back with the casts that match that kind. Kind 0 replays ButtonKt.e, and
 * kind 1 replays PaymentMethodEmbeddedLayoutUIKt.o.
 */
package unnamed;

import androidx.compose.foundation.BorderStroke;
import androidx.compose.foundation.interaction.MutableInteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material.ButtonColors;
import androidx.compose.material.ButtonElevation;
import androidx.compose.material.ButtonKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.stripe.android.paymentsheet.DisplayableSavedPaymentMethod;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodEmbeddedLayoutUIKt;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodVerticalLayoutInteractor;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class PaymentLambda implements Function2 {
    /**
     * Set to 0 by the button constructor and to 1 by the payment-method constructor. invoke sends
     * any value other than 0 to the payment-method call.
     */
    public final int kind;
    /**
     * The slots first to eighth are untyped because the two kinds store different types in them.
     * For example, fifth holds a BorderStroke for kind 0 and a Function1 for kind 1, so each slot
     * is valid only under its own kind's cast.
     */
    public final Object first;
    public final Object second;
    public final Object third;
    public final Object fourth;
    public final boolean enabled;
    /**
     * Holds the click action for kind 0 and the onEdit action for kind 1. Both are forwarded to
     * the target unchanged.
     */
    public final Function0 onClick;
    public final Object fifth;
    public final Object sixth;
    public final Object seventh;
    public final Object eighth;
    /**
     * changed and changed1 are fixed at construction and passed just before the Composer and the
     * int given to invoke. The target therefore gets both the captured flags and the fresh ones
     * from the current call.
     */
    public final int changed;
    public final int changed1;

    @Override
    public final Object invoke(Object obj, Object arg) {
        switch (this.kind) {
            case 0:
                // The argument order here differs from slot order: onClick goes first and enabled
                // third, mirroring the button constructor's parameter list.
                return ButtonKt.e(
                    this.onClick,
                    (Modifier) this.first,
                    this.enabled,
                    (MutableInteractionSource) this.second,
                    (ButtonElevation) this.third,
                    (Shape) this.fourth,
                    (BorderStroke) this.fifth,
                    (ButtonColors) this.sixth,
                    (PaddingValues) this.seventh,
                    (Function3) this.eighth,
                    this.changed,
                    this.changed1,
                    (Composer) obj,
                    ((Integer) arg).intValue()
                );
            default:
                // Here the four object slots come first and enabled and onClick follow, matching
                // the payment-method constructor's order.
                return PaymentMethodEmbeddedLayoutUIKt.o(
                    (List) this.first,
                    (DisplayableSavedPaymentMethod) this.second,
                    (PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction) this.third,
                    (PaymentMethodVerticalLayoutInteractor.Selection) this.fourth,
                    this.enabled,
                    this.onClick,
                    (Function1) this.fifth,
                    (Function1) this.sixth,
                    (Function2) this.seventh,
                    (PaymentSheet.Appearance.Embedded) this.eighth,
                    this.changed,
                    this.changed1,
                    (Composer) obj,
                    ((Integer) arg).intValue()
                );
        }
    }

    /**
     * Kind 0 constructor. Each parameter lands in the slot that case 0 of invoke casts it back
     * from, for example buttonColors into sixth, which is read back as ButtonColors.
     */
    public PaymentLambda(
        Function0 onClick,
        Modifier modifier,
        boolean enabled,
        MutableInteractionSource mutableInteractionSource,
        ButtonElevation buttonElevation,
        Shape shape,
        BorderStroke borderStroke,
        ButtonColors buttonColors,
        PaddingValues paddingValues,
        Function3 content,
        int changed,
        int changed1
    ) {
        this.kind = 0;
        this.onClick = onClick;
        this.first = modifier;
        this.enabled = enabled;
        this.second = mutableInteractionSource;
        this.third = buttonElevation;
        this.fourth = shape;
        this.fifth = borderStroke;
        this.sixth = buttonColors;
        this.seventh = paddingValues;
        this.eighth = content;
        this.changed = changed;
        this.changed1 = changed1;
    }

    /**
     * Kind 1 constructor. onEdit is stored in the onClick field and content in seventh, where the
     * default branch reads it back as a Function2.
     */
    public PaymentLambda(
        List list,
        DisplayableSavedPaymentMethod savedPaymentMethod,
        PaymentMethodVerticalLayoutInteractor.SavedPaymentMethodAction action,
        PaymentMethodVerticalLayoutInteractor.Selection selection,
        boolean enabled,
        Function0 onEdit,
        Function1 onMandateTextChanged,
        Function1 onMandateTextLoaded,
        Function2 content,
        PaymentSheet.Appearance.Embedded embedded,
        int changed,
        int changed1
    ) {
        this.kind = 1;
        this.first = list;
        this.second = savedPaymentMethod;
        this.third = action;
        this.fourth = selection;
        this.enabled = enabled;
        this.onClick = onEdit;
        this.fifth = onMandateTextChanged;
        this.sixth = onMandateTextLoaded;
        this.seventh = content;
        this.eighth = embedded;
        this.changed = changed;
        this.changed1 = changed1;
    }
}
