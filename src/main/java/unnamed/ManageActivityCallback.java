/*
 * Holds one ManageActivity and exposes a zero-argument callback that calls one of five static
 * methods on it, chosen by the selector given at construction.
 */
package unnamed;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import kotlin.jvm.functions.Function0;

public final class ManageActivityCallback implements Function0 {

    public final int switching_field;
    public final ManageActivity manageActivity;

    public ManageActivityCallback(ManageActivity manageActivity, int i) {
        this.switching_field = i;
        this.manageActivity = manageActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Selectors 0 to 3 map to v, w, z and A; 4 and every other value, negative ones included,
        // fall to y, and the callback returns that method's result unchanged.
        switch (this.switching_field) {
            case 0:
                return ManageActivity.v(this.manageActivity);
            case 1:
                return ManageActivity.w(this.manageActivity);
            case 2:
                return ManageActivity.z(this.manageActivity);
            case 3:
                return ManageActivity.A(this.manageActivity);
            default:
                return ManageActivity.y(this.manageActivity);
        }
    }
}
