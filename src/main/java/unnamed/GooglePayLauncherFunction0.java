/*
 * Wraps a GooglePayLauncherActivity as a Function0. When caseIndex is 0 it returns the result of
 * the static s method, and for every other value the result of t, passed back as is.
 */
package unnamed;

import com.stripe.android.googlepaylauncher.GooglePayLauncherActivity;

import kotlin.jvm.functions.Function0;

public final class GooglePayLauncherFunction0 implements Function0 {
    public final GooglePayLauncherActivity activity;
    public final int caseIndex;

    @Override
    public final Object invoke() {
        switch (caseIndex) {
            case 0:
                return GooglePayLauncherActivity.s(activity);
            default:
                return GooglePayLauncherActivity.t(activity);
        }
    }

    public GooglePayLauncherFunction0(GooglePayLauncherActivity activity, int n) {
        this.caseIndex = n;
        this.activity = activity;
    }
}
