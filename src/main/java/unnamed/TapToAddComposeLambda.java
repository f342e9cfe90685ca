/*
 * Binds a Stripe TapToAddActivity to a Kotlin Function2 that takes a Composer and an Integer.
 * Variant 0 calls the activity's static s and every other value calls r, each with the activity
 * and both arguments.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.stripe.android.common.taptoadd.TapToAddActivity;

import kotlin.jvm.functions.Function2;

public final class TapToAddComposeLambda implements Function2 {
    public final int variant;
    public final TapToAddActivity activity;

    public TapToAddComposeLambda(TapToAddActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return TapToAddActivity.s(this.activity, (Composer) p1, ((Integer) p2).intValue());
            default:
                return TapToAddActivity.r(this.activity, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
