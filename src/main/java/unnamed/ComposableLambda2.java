/*
 * Captures the arguments of one of four composable calls so they can be run later as a Function2
 * that receives a Composer and a boxed changed value. Three constructors fill the shared slots
 * param1 to param4, callback, two flags and changedBits, and kind tells invoke how to cast the
 * slots back and which target to call: 0 goes to PaymentMethodRowButtonKt.d, 1 and 2 to
 * SharedPartnerAuthKt.A and .e, anything else to SwitchKt.a. A slot's type depends on kind, so
 * constructor order and branch casts must be changed together.
 */
package unnamed;

import androidx.compose.foundation.interaction.InteractionSource;
import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.material3.SwitchColors;
import androidx.compose.material3.SwitchKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.Modifier;
import androidx.compose.ui.graphics.Shape;

import com.stripe.android.financialconnections.features.common.SharedPartnerAuthKt;
import com.stripe.android.financialconnections.features.partnerauth.SharedPartnerAuthState;
import com.stripe.android.financialconnections.model.OauthPrepane;
import com.stripe.android.financialconnections.presentation.Async;
import com.stripe.android.paymentsheet.PaymentSheet;
import com.stripe.android.paymentsheet.verticalmode.PaymentMethodRowButtonKt;

import kotlin.Function;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class ComposableLambda2 implements Function2 {

    /**
     * Selects the invoke branch; the typed constructors set 3 or 0, while the general one takes it
     * as an argument, where 1 and 2 are the values invoke distinguishes.
     */
    public final int kind;
    public final Object param1;
    public final Object param2;
    public final Object param3;
    public final Object param4;
    /**
     * Typed as the base Function because it holds a Function0 or a Function2 depending on kind.
     */
    public final Function callback;
    public final boolean firstFlag;
    public final boolean secondFlag;
    /**
     * Mask fixed at construction and passed to the target in addition to the changed value that
     * invoke receives as its second argument.
     */
    public final int changedBits;

    /**
     * Switch shape: the modifier goes into param2 and the colors into param1, and the default
     * branch reads them back in that arrangement, modifier first in the call.
     */
    public ComposableLambda2(Modifier modifier, boolean firstFlag, boolean secondFlag, SwitchColors switchColors, Function2 thumbContent, InteractionSource interactionSource, Shape shape, int changedBits) {
        this.kind = 3;
        this.param2 = modifier;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.param1 = switchColors;
        this.callback = thumbContent;
        this.param3 = interactionSource;
        this.param4 = shape;
        this.changedBits = changedBits;
    }

    /**
     * Row button shape with kind 0: param3 holds the row style and param4 the Function3 content,
     * while callback carries the Function0 action.
     */
    public ComposableLambda2(boolean firstFlag, boolean secondFlag, PaddingValues paddingValues, Function0 action, Modifier modifier, PaymentSheet.Appearance.Embedded.RowStyle.FlatWithRadio rowStyle, Function3 content, int changedBits) {
        this.kind = 0;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.param1 = paddingValues;
        this.callback = action;
        this.param2 = modifier;
        this.param3 = rowStyle;
        this.param4 = content;
        this.changedBits = changedBits;
    }

    /**
     * General shape matching invoke's kinds 1 and 2: the first two objects change roles between
     * those kinds (prepane and async for 1, async and payload for 2) while the three functions
     * always sit in callback, param3 and param4.
     */
    public ComposableLambda2(boolean firstFlag, boolean secondFlag, Object first, Object second, Function0 action, Function0 secondAction, Function1 resultCallback, int changedBits, int kind) {
        this.kind = kind;
        this.firstFlag = firstFlag;
        this.secondFlag = secondFlag;
        this.param1 = first;
        this.param2 = second;
        this.callback = action;
        this.param3 = secondAction;
        this.param4 = resultCallback;
        this.changedBits = changedBits;
    }

    @Override
    public final Object invoke(Object object, Object changed) {
        // Each branch performs its own casts, so a slot holding the wrong type fails with
        // ClassCastException only when invoke runs, not at construction.
        switch (this.kind) {
            case 0: {
                PaddingValues paddingValues = (PaddingValues) this.param1;
                Function0 function0 = (Function0) this.callback;
                Modifier modifier = (Modifier) this.param2;
                PaymentSheet.Appearance.Embedded.RowStyle.FlatWithRadio flatWithRadio = (PaymentSheet.Appearance.Embedded.RowStyle.FlatWithRadio) this.param3;
                Function3 function3 = (Function3) this.param4;
                Composer composer = (Composer) object;
                // The boxed second argument is unboxed here and passed after changedBits; the two
                // masks are kept separate.
                int changedValue = (Integer) changed;
                return PaymentMethodRowButtonKt.d(this.firstFlag, this.secondFlag, paddingValues, function0, modifier, flatWithRadio, function3, this.changedBits, composer, changedValue);
            }
            case 1: {
                OauthPrepane prepane = (OauthPrepane) this.param1;
                Async async = (Async) this.param2;
                Function0 function0 = (Function0) this.callback;
                Function0 secondFunction = (Function0) this.param3;
                Function1 function1 = (Function1) this.param4;
                Composer composer = (Composer) object;
                int changedValue = (Integer) changed;
                return SharedPartnerAuthKt.A(this.firstFlag, this.secondFlag, prepane, async, function0, secondFunction, function1, this.changedBits, composer, changedValue);
            }
            case 2: {
                Async async = (Async) this.param1;
                SharedPartnerAuthState.Payload payload = (SharedPartnerAuthState.Payload) this.param2;
                Function0 function0 = (Function0) this.callback;
                Function0 secondFunction = (Function0) this.param3;
                Function1 function1 = (Function1) this.param4;
                Composer composer = (Composer) object;
                int changedValue = (Integer) changed;
                return SharedPartnerAuthKt.e(this.firstFlag, this.secondFlag, async, payload, function0, secondFunction, function1, this.changedBits, composer, changedValue);
            }
            // Any kind other than 0, 1 or 2, including 3 from the switch constructor, leaves the
            // switch and reaches the SwitchKt.a call below.
            default:
        }
        Modifier modifier = (Modifier) this.param2;
        SwitchColors switchColors = (SwitchColors) this.param1;
        Function2 function2 = (Function2) this.callback;
        InteractionSource interactionSource = (InteractionSource) this.param3;
        Shape shape = (Shape) this.param4;
        Composer composer = (Composer) object;
        int changedValue = (Integer) changed;
        return SwitchKt.a(modifier, this.firstFlag, this.secondFlag, switchColors, function2, interactionSource, shape, this.changedBits, composer, changedValue);
    }
}
