/*
 * Wraps an ad view in a no-argument function. invoke calls BaseCustomAdView.showAd for kind 1 and
 * hideAd for every other kind, including 0.
 */
package unnamed;

import com.bellenor.view.widgets.ad.BaseCustomAdView;

import kotlin.jvm.functions.Function0;

public final class CustomAdViewAction implements Function0 {
    public final int kind;
    public final BaseCustomAdView adView;

    @Override
    public final Object invoke() {
        switch (this.kind) {
            case 1: {
                return BaseCustomAdView.showAd(this.adView);
            }
        }
        // Reached for every kind except 1.
        return BaseCustomAdView.hideAd(this.adView);
    }

    public CustomAdViewAction(BaseCustomAdView baseCustomAdView, int kind) {
        this.kind = kind;
        this.adView = baseCustomAdView;
    }
}
