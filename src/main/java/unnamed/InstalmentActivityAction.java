/*
 * Defers a call on a captured BaseInstalmentActivity until invoke runs. Kind 0 calls
 * extractSubscriptionId and every other kind calls extractInstalmentId. The activity is only
 * consulted when the lambda runs, not when it is built.
 */
package unnamed;

import com.bellenor.view.activities.subscription.BaseInstalmentActivity;

import kotlin.jvm.functions.Function0;

// Shared lambda over the instalment activity; the kind picks the target.
public final class InstalmentActivityAction implements Function0<Object> {
    public final int kind;
    public final BaseInstalmentActivity activity;

    public InstalmentActivityAction(BaseInstalmentActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BaseInstalmentActivity.extractSubscriptionId(activity);
            default:
                return BaseInstalmentActivity.extractInstalmentId(activity);
        }
    }
}
