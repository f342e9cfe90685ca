/*
 * Reapplies the splash ad toggle in LegacyService each time the feature toggle service reports a
 * state change.
 */
package unnamed;

import com.bellenor.app.LegacyService;
import com.bellenor.sdk.domain.featuretoggle.FeatureToggleService;

public final class LegacyServiceStateListener implements FeatureToggleService.StateListener {
    @Override
    public final void onStateChanged() {
        LegacyService.applySplashAdToggle();
    }
}
