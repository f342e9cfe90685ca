/*
 * Wraps an AutocompleteAddressController as a no-argument Kotlin function so one class can serve
 * two callbacks. When invoked, id picks the static helper that receives the controller, and that
 * helper's result is returned.
 */
package unnamed;

import com.stripe.android.uicore.elements.AutocompleteAddressController;

import kotlin.jvm.functions.Function0;

public final class AddressControllerSupplier implements Function0 {
    public final int id;
    public final AutocompleteAddressController controller;

    public AddressControllerSupplier(AutocompleteAddressController autocompleteAddressController, int i) {
        this.id = i;
        this.controller = autocompleteAddressController;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Id 0 goes to f, and every other id falls through to i, not just 1.
        switch (this.id) {
            case 0:
                return AutocompleteAddressController.f(this.controller);
            default:
                return AutocompleteAddressController.i(this.controller);
        }
    }
}
