/*
 * Wraps a ComposeHostActivity as a Kotlin Function2 that Compose can call with a Composer and an
 * Integer. A variant fixed at construction picks which of the activity's static content methods
 * receives the call.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.activities.ComposeHostActivity;

import kotlin.jvm.functions.Function2;

public final class ActivityContentLambda implements Function2 {
    public final int variant;
    public final ComposeHostActivity activity;

    public ActivityContentLambda(ComposeHostActivity activity, int variant) {
        this.variant = variant;
        this.activity = activity;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                // p1 must be a Composer and p2 a non-null Integer, or the cast or the unboxing
                // throws before the activity is reached.
                return ComposeHostActivity.composeThemedContent$lambda$3(this.activity, (Composer) p1, ((Integer) p2).intValue());
            default:
                return ComposeHostActivity.composeNavGraph$lambda$2(this.activity, (Composer) p1, ((Integer) p2).intValue());
        }
    }
}
