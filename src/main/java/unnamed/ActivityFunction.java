/*
 * Adapts a single Activity into a no-argument Kotlin function, so the activity can be handed to
 * code that takes a Function0 callback. On every invoke, the kind fixed in the constructor picks
 * which static helper receives the stored activity, and that helper's result is returned.
 */
package unnamed;

import android.app.Activity;

import com.bellenor.compose.nav.ComposableSingletons$OnboardingGraphKt;
import com.bellenor.compose.nav.MeSettingsGraphKt;
import com.stripe.android.customersheet.CustomerSheetComposeKt;
import com.stripe.android.paymentsheet.FlowControllerComposeKt;

import kotlin.jvm.functions.Function0;

public final class ActivityFunction implements Function0 {
    // Selects which activity callback is invoked
    public final int kind;

    public final Activity activity;

    public ActivityFunction(Activity activity, int flag) {
        this.kind = flag;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0: {
                return ComposableSingletons$OnboardingGraphKt.finishActivity(this.activity);
            }
            case 1: {
                return CustomerSheetComposeKt.a(this.activity);
            }
            case 2: {
                return FlowControllerComposeKt.b(this.activity);
            }
            default: {
                return MeSettingsGraphKt.runWithActivity(this.activity);
            }
        }
    }

}
