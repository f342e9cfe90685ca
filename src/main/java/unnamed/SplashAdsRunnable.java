/*
 * Wraps one of two SplashAdsActivity steps as a Runnable so it can be passed wherever a Runnable
 * is taken. Variant 0 runs the assets-image step and any other value the splash-gradient step,
 * each receiving the captured activity.
 */
package unnamed;

import com.bellenor.view.activities.SplashAdsActivity;

public final class SplashAdsRunnable implements Runnable {
    // Selects which handler this instance forwards to.
    public final int variant;
    public final SplashAdsActivity activity;

    public SplashAdsRunnable(SplashAdsActivity splashAdsActivity, int variant) {
        this.variant = variant;
        this.activity = splashAdsActivity;
    }

    @Override // java.lang.Runnable
    public final void run() {
        switch (this.variant) {
            case 0:
                SplashAdsActivity.lambdaShowAssetsImage(this.activity);
                break;
            default:
                SplashAdsActivity.lambdaApplySplashGradient(this.activity);
                break;
        }
    }
}
