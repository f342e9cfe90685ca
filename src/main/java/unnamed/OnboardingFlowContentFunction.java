/*
 * Supplies composable content for OnboardingFlowActivity as a Function2 of a Composer and an
 * Integer. Number 0 delegates to K and any other value to M, with the bound activity passed first.
 * The Integer is unboxed, so a null second argument throws NullPointerException.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.activities.OnboardingFlowActivity;

import kotlin.jvm.functions.Function2;

public final class OnboardingFlowContentFunction implements Function2 {

    public final int number;
    public final OnboardingFlowActivity activity;


    public OnboardingFlowContentFunction(OnboardingFlowActivity onboardingFlowActivity, int number) {
        this.number = number;
        this.activity = onboardingFlowActivity;
    }

    @Override
    public final Object invoke(Object obj, Object obj2) {
        switch (this.number) {
            case 0:
                return OnboardingFlowActivity.K(this.activity, (Composer) obj, ((Integer) obj2).intValue());
            default:
                return OnboardingFlowActivity.M(this.activity, (Composer) obj, ((Integer) obj2).intValue());
        }
    }
}
