/*
 * Turns an activity and a selector into a one-argument function that builds a binding for the
 * given parent ViewGroup. Kind 0 calls createViewAllBinding and any other kind calls
 * createTitleBinding.
 */
package unnamed;

import android.view.ViewGroup;

import com.bellenor.view.activities.BellenorOpenTasksActivity;

import kotlin.jvm.functions.Function1;

public final class OpenTasksCallback implements Function1 {
    public final BellenorOpenTasksActivity activity;
    public final int kind;

    public OpenTasksCallback(BellenorOpenTasksActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke(Object parent) {
        // The argument must be a ViewGroup, otherwise the cast fails when the function is invoked.
        switch (kind) {
            case 0:
                return BellenorOpenTasksActivity.createViewAllBinding(activity, (ViewGroup) parent);
            default:
                return BellenorOpenTasksActivity.createTitleBinding(activity, (ViewGroup) parent);
        }
    }
}
