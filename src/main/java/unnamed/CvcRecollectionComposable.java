/*
 * Exposes two CvcRecollectionActivity content functions as Function2 values that Compose calls
 * with a Composer and a boxed Integer. The activity is captured once. Both branches unpack the
 * arguments the same way; only the target, t or w, differs.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.cvcrecollection.CvcRecollectionActivity;

import kotlin.jvm.functions.Function2;

/* Recomposition lambda for CvcRecollectionActivity content, chosen by {@code type}. */
public final class CvcRecollectionComposable implements Function2 {
    public final int type;
    public final CvcRecollectionActivity activity;

    public CvcRecollectionComposable(CvcRecollectionActivity cvcRecollectionActivity, int i) {
        this.type = i;
        this.activity = cvcRecollectionActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object first, Object second) {
        switch (this.type) {
            case 0:
                Composer composer = (Composer) first;
                // A null Integer throws NullPointerException on unboxing, and a first argument
                // that is not a Composer throws ClassCastException.
                int intValue = ((Integer) second).intValue();
                return CvcRecollectionActivity.t(this.activity, composer, intValue);
            default:
                Composer composer2 = (Composer) first;
                Integer num = (Integer) second;
                return CvcRecollectionActivity.w(this.activity, composer2, num.intValue());
        }
    }
}
