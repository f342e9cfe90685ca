/*
 * Binds an activity and a GooglePayLauncher.Config. invoke takes a GooglePayEnvironment and passes
 * all three to one of two static GooglePayLauncher functions, then returns that function's result.
 */
package unnamed;

import androidx.activity.ComponentActivity;

import com.stripe.android.googlepaylauncher.GooglePayEnvironment;
import com.stripe.android.googlepaylauncher.GooglePayLauncher;

import kotlin.jvm.functions.Function1;

public final class GooglePayEnvironmentHandler implements Function1 {
    /**
     * 0 selects GooglePayLauncher.d. Every other value selects GooglePayLauncher.a.
     */
    public final int caseIndex;
    public final ComponentActivity activity;
    public final GooglePayLauncher.Config config;

    public GooglePayEnvironmentHandler(ComponentActivity activity, GooglePayLauncher.Config config, int caseIndex) {
        super();
        this.caseIndex = caseIndex;
        this.activity = activity;
        this.config = config;
    }

    @Override
    public final Object invoke(Object environment) {
        int caseIndex = this.caseIndex;
        GooglePayLauncher.Config config = this.config;
        switch(caseIndex) {
            case 0: {
                // The environment comes in as the only argument, not a field, so one instance
                // works with whatever environment the caller passes. A value of any other type
                // throws ClassCastException.
                return GooglePayLauncher.d(this.activity, config, ((GooglePayEnvironment)environment));
            }
            default: {
                return GooglePayLauncher.a(this.activity, config, ((GooglePayEnvironment)environment));
            }
        }
    }
}
