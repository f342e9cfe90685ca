/*
 * A no-argument Kotlin function bound to a SplashAdsActivity. It calls onEndAnimationFinished for
 * type 0 and shouldDisplaySplash for any other type, returning the result.
 */
package unnamed;

import com.bellenor.view.activities.SplashAdsActivity;

import kotlin.jvm.functions.Function0;

public final class SplashAdsActivityAction implements Function0 {
    public final int type;
    public final SplashAdsActivity activity;

    public SplashAdsActivityAction(SplashAdsActivity splashAdsActivity, int type) {
        this.type = type;
        this.activity = splashAdsActivity;
    }

    @Override
    public final Object invoke() {
        // Any nonzero tag, negatives included, takes the shouldDisplaySplash branch.
        switch (this.type) {
            case 0:
                return SplashAdsActivity.onEndAnimationFinished(this.activity);
            default:
                return SplashAdsActivity.shouldDisplaySplash(this.activity);
        }
    }
}
