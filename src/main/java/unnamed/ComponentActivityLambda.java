/*
 * Packages a ComponentActivity with a mode number into a Function0 whose invoke forwards the
 * activity to a static factory or accessor. Modes 0 to 4 route to ComponentActivity's own static
 * methods. Any mode above 6 falls through to FlowControllerFactory.a.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.stripe.android.customersheet.CustomerSheet;
import com.stripe.android.paymentsheet.flowcontroller.FlowControllerFactory;

import kotlin.jvm.functions.Function0;

public final class ComponentActivityLambda implements Function0 {
    public final ComponentActivity activity;
    public final int mode;

    public ComponentActivityLambda(ComponentActivity activity, int mode) {
        this.mode = mode;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // The result type depends on the mode and is returned as a plain Object.
        switch (this.mode) {
            case 0:
                return ComponentActivity.l(this.activity);
            case 1:
                return ComponentActivity.g(this.activity);
            case 2:
                return ComponentActivity.i(this.activity);
            case 3:
                return ComponentActivity.d(this.activity);
            case 4:
                return ComponentActivity.c(this.activity);
            case 5:
                return ((CustomerSheet.Companion) null).d(this.activity);
            case 6:
                return ((CustomerSheet.Companion) null).b(this.activity);
            default:
                return FlowControllerFactory.a(this.activity);
        }
    }
}
