/*
 * Wraps an AutocompleteActivity as a no-argument function. invoke calls one of three static
 * AutocompleteActivity methods: v for kind 0, u for kind 1, and x otherwise.
 */
package unnamed;

import com.stripe.android.paymentsheet.addresselement.AutocompleteActivity;

import kotlin.jvm.functions.Function0;

public final class AutocompleteActivityAction implements Function0 {
    public final int kind;
    public final AutocompleteActivity activity;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 0: {
                return AutocompleteActivity.v(this.activity);
            }
            case 1: {
                return AutocompleteActivity.u(this.activity);
            }
            // Any kind other than 0 or 1, negatives included, takes this branch.
            default: {
                return AutocompleteActivity.x(this.activity);
            }
        }
    }

    public AutocompleteActivityAction(AutocompleteActivity autocompleteActivity, int kind) {
        this.kind = kind;
        this.activity = autocompleteActivity;
    }
}
