/*
 * Exposes two boolean queries on a SelectCountryOrNationalityActivity as a no-argument Kotlin
 * function. invoke calls one of two static activity methods, chosen by the selector, and boxes the
 * boolean it returns.
 */
package unnamed;

import com.bellenor.view.activities.SelectCountryOrNationalityActivity;

import kotlin.jvm.functions.Function0;

public final class SelectCountryFlagAction implements Function0 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final SelectCountryOrNationalityActivity activity;

    public SelectCountryFlagAction(SelectCountryOrNationalityActivity selectCountryOrNationalityActivity, int id) {
        this.id = id;
        this.activity = selectCountryOrNationalityActivity;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        SelectCountryOrNationalityActivity selectCountryOrNationalityActivity = this.activity;
        switch (id) {
            case 0:
                // The primitive result is boxed, so callers of either branch receive a Boolean
                // object.
                return Boolean.valueOf(SelectCountryOrNationalityActivity.N(selectCountryOrNationalityActivity));
            // Selector 0 calls N; any other value, such as 1 or -3, calls O.
            default:
                return Boolean.valueOf(SelectCountryOrNationalityActivity.O(selectCountryOrNationalityActivity));
        }
    }
}
