/*
 * Turns an Integer passed to invoke into a call on DropdownFieldController, with the stored
 * controller as the first argument. Kind 0 calls e, and any other kind calls a.
 */
package unnamed;

import com.stripe.android.uicore.elements.DropdownFieldController;

import kotlin.jvm.functions.Function1;

public final class DropdownSelectionListener implements Function1 {
    public final int kind;
    public final DropdownFieldController controller;

    @Override
    public final Object invoke(Object p1) {
        switch (this.kind) {
            case 0: {
                // The Integer is passed on boxed. An argument of another type throws
                // ClassCastException here.
                return DropdownFieldController.e(this.controller, (Integer)p1);
            }
            default: {
                return DropdownFieldController.a(this.controller, (Integer)p1);
            }
        }
    }

    public DropdownSelectionListener(DropdownFieldController dropdownFieldController, int kind) {
        this.kind = kind;
        this.controller = dropdownFieldController;
    }
}
