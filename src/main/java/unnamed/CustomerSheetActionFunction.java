/*
 * Turns one of five static CustomerSheetActivity calls into a no-argument Kotlin Function0 bound
 * to a given activity, and invoke returns whatever that call returns.
 */
package unnamed;

import com.stripe.android.customersheet.CustomerSheetActivity;

import kotlin.jvm.functions.Function0;

public final class CustomerSheetActionFunction implements Function0 {

    /**
     * 0 to 3 pick r, x, u and z; any other value, for example 7 or -1, picks w. Because the field
     * is final, each instance always makes the same call.
     */
    public final int number;
    public final CustomerSheetActivity activity;


    public CustomerSheetActionFunction(CustomerSheetActivity customerSheetActivity, int number) {
        this.number = number;
        this.activity = customerSheetActivity;
    }

    @Override
    public final Object invoke() {
        switch (this.number) {
            case 0:
                return CustomerSheetActivity.r(this.activity);
            case 1:
                return CustomerSheetActivity.x(this.activity);
            case 2:
                return CustomerSheetActivity.u(this.activity);
            case 3:
                return CustomerSheetActivity.z(this.activity);
            default:
                return CustomerSheetActivity.w(this.activity);
        }
    }
}
