/*
 * Adapts one of two composable functions to the two-argument Function2 shape, so a Composer and an
 * int can be passed in later and forwarded along with four captured values. The constructor chosen
 * fixes the target, and invoke only reads the stored fields, so one instance can be invoked any
 * number of times.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentsheet.paymentdatacollection.ach.USBankAccountFormKt;
import com.stripe.android.paymentsheet.ui.SepaMandateActivityKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class ActionButtonComposableLambda implements Function2 {
    // Chooses which composable is invoked; set by the constructor used.
    public final int lambdaId;
    public final String text;
    public final Function0 primaryAction;
    public final Function0 secondaryAction;
    public final int changedFlags;

    @Override
    public final Object invoke(Object obj, Object obj2) {
        Composer composer = (Composer) obj;
        // A null second argument fails here when it is unboxed.
        int intValue = ((Integer) obj2).intValue();
        // The first constructor sets id 0 and reaches SepaMandateActivityKt.a; the second sets 1,
        // which lands in default and reaches USBankAccountFormKt.g.
        switch (this.lambdaId) {
            case 0:
                return SepaMandateActivityKt.a(this.text, this.primaryAction, this.secondaryAction, this.changedFlags, composer, intValue);
            default:
                return USBankAccountFormKt.g(this.text, this.primaryAction, this.secondaryAction, this.changedFlags, composer, intValue);
        }
    }

    public ActionButtonComposableLambda(String str, Function0 function0, Function0 function02, int i) {
        this.lambdaId = 0;
        this.text = str;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.changedFlags = i;
    }

    public ActionButtonComposableLambda(Function0 function0, Function0 function02, String str, int i) {
        this.lambdaId = 1;
        this.primaryAction = function0;
        this.secondaryAction = function02;
        this.text = str;
        this.changedFlags = i;
    }
}
