/*
 * Adapts two composable bodies of the payment library's manage activity to the Function2 shape of
 * composer and int flags, binding the activity instance.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.paymentelement.embedded.manage.ManageActivity;

import kotlin.jvm.functions.Function2;

public final class ManageActivityComposableFunction2 implements Function2 {
    // Selects which composable body of the activity this instance runs.
    public final int variant;
    public final ManageActivity activity;

    public ManageActivityComposableFunction2(ManageActivity manageActivity, int variant) {
        this.variant = variant;
        this.activity = manageActivity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object obj, Object obj2) {
        int variant = this.variant;
        ManageActivity manageActivity = this.activity;
        Composer composer = (Composer) obj;
        // The flags are unboxed before the switch, so a null second argument throws there. Variant
        // 0 calls x, and any other value calls t.
        int intValue = ((Integer) obj2).intValue();
        switch (variant) {
            case 0:
                return ManageActivity.x(manageActivity, composer, intValue);
            default:
                return ManageActivity.t(manageActivity, composer, intValue);
        }
    }
}
