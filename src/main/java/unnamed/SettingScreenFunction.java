/*
 * Captures two strings, a Function2, a Function0 and two ints, then acts as a two-argument Kotlin
 * function taking a Composer and an Integer. invoke passes the six captured values in constructor
 * order, followed by the Composer and the unboxed Integer, to one of two static targets chosen by
 * the selector. One target is in the app's screens package and the other in the Stripe library,
 * and both accept this same parameter shape.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.compose.screens.GroupNotificationSettingScreenKt;
import com.stripe.android.link.onramp.ui.OnrampKYCRefreshScreenKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function2;

public final class SettingScreenFunction implements Function2 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final String text;
    public final String secondText;
    public final Function2 function;
    public final Function0 action;
    public final int firstInt;
    public final int secondInt;

    /**
     * id is the final parameter, after the two ints it resembles. For example, new
     * SettingScreenFunction(a, b, f2, f0, 1, 0, 0) selects case 0 with firstInt 1 and secondInt 0.
     */
    public SettingScreenFunction(String str, String secondStr, Function2 function2, Function0 function0, int firstInt, int secondInt, int id) {
        this.id = id;
        this.text = str;
        this.secondText = secondStr;
        this.function = function2;
        this.action = function0;
        this.firstInt = firstInt;
        this.secondInt = secondInt;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        int id = this.id;
        int secondInt = this.secondInt;
        int firstInt = this.firstInt;
        Function0 function0 = this.action;
        Function2 function2 = this.function;
        String secondText = this.secondText;
        String text = this.text;
        switch (id) {
            case 0:
                Composer composer = (Composer) p1;
                // Unboxing p2 throws NullPointerException if it is null and ClassCastException if
                // it is not an Integer.
                int intValue = (Integer) p2;
                return GroupNotificationSettingScreenKt.c(text, secondText, function2, function0, firstInt, secondInt, composer, intValue);
            // Any selector other than 0 reaches the Stripe target, with the same argument order as
            // case 0.
            default:
                Composer composer2 = (Composer) p1;
                int intValue2 = (Integer) p2;
                return OnrampKYCRefreshScreenKt.b(text, secondText, function2, function0, firstInt, secondInt, composer2, intValue2);
        }
    }
}
