/*
 * Defers one of two CvcRecollectionScreenKt composables as a Function2 taking a Composer and an
 * Integer. Both targets receive the stored CVC value, enabled flag, CvcState, change callback and
 * paramF in the same order, followed by the Composer and the unboxed int.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionScreenKt;
import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcState;

import kotlin.jvm.functions.Function1;
import kotlin.jvm.functions.Function2;

public final class CvcRecollectionLambda implements Function2 {
    public final int mode;
    public final String cvcValue;
    public final boolean enabled;
    public final CvcState cvcState;
    public final Function1 onValueChange;
    public final int paramF;

    public CvcRecollectionLambda(String cvcValue, boolean enabled, CvcState cvcState, Function1 onValueChange, int paramF, int mode) {
        this.mode = mode;
        this.cvcValue = cvcValue;
        this.enabled = enabled;
        this.cvcState = cvcState;
        this.onValueChange = onValueChange;
        this.paramF = paramF;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composerArg, Object changedArg) {
        // Mode 0 calls b and every other value calls g. The second argument is unboxed with
        // intValue, so null there throws NullPointerException.
        switch (this.mode) {
            case 0:
                return CvcRecollectionScreenKt.b(this.cvcValue, this.enabled, this.cvcState, this.onValueChange, this.paramF, (Composer) composerArg, ((Integer) changedArg).intValue());
            default:
                return CvcRecollectionScreenKt.g(this.cvcValue, this.enabled, this.cvcState, this.onValueChange, this.paramF, (Composer) composerArg, ((Integer) changedArg).intValue());
        }
    }
}
