/*
 * Wraps a no-argument callback around one AccountOnboardingActivity. On each invoke it returns the
 * activity's meta (kind 0), factory (kind 1) or embedded component manager (any other kind)
 * through static accessors.
 */
package unnamed;

import com.bellenor.feature.payout.onboarding.AccountOnboardingActivity;

import kotlin.jvm.functions.Function0;

public final class OnboardingActivityAction implements Function0 {
    public final int kind;
    public final AccountOnboardingActivity activity;

    public OnboardingActivityAction(AccountOnboardingActivity activity, int kind) {
        this.kind = kind;
        this.activity = activity;
    }

    @Override
    public final Object invoke() {
        // The accessor is called again on every invoke, and nothing is cached in this class.
        switch (this.kind) {
            case 0: {
                AccountOnboardingActivity activity = this.activity;
                return AccountOnboardingActivity.getMeta(activity);
            }
            case 1: {
                AccountOnboardingActivity activity = this.activity;
                return AccountOnboardingActivity.getFactory(activity);
            }
            default: {
                AccountOnboardingActivity activity = this.activity;
                return AccountOnboardingActivity.getEmbeddedComponentManager(activity);
            }
        }
    }
}
