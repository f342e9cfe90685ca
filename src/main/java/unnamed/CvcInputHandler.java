/*
 * Function1 that takes a String and hands it, with the stored CvcController, to one of two static
 * controller helpers picked by index.
 */
package unnamed;

import com.stripe.android.ui.core.elements.CvcController;

import kotlin.jvm.functions.Function1;

public final class CvcInputHandler
implements Function1 {
    public final int index;
    public final CvcController controller;

    public CvcInputHandler(CvcController cvcController, int n) {
        this.index = n;
        this.controller = cvcController;
    }

    @Override
    public final Object invoke(Object string) {
        // Index 0 reaches g after the switch; every other index returns the result of b.
        switch (this.index) {
            default: {
                return CvcController.b(this.controller, (String)string);
            }
            case 0: 
        }
        return CvcController.g(this.controller, (String)string);
    }
}
