package unnamed;

import com.google.ads.interactivemedia.v3.api.AdEvent;
import com.bellenor.feature.media.ui.ViewVideoFragment;
import com.bellenor.feature.media.ui.player.BellenorPlayer;

/**
 * Routes ad events to one of two owners. target must be a BellenorPlayer when index is 0 and a
 * ViewVideoFragment otherwise, or the cast throws.
 */
public final class AdEventHandler implements AdEvent.AdEventListener {
    public final int index;
    public final Object target;

    public AdEventHandler(Object obj, int i) {
        this.index = i;
        this.target = obj;
    }

    @Override // com.google.ads.interactivemedia.v3.api.AdEvent.AdEventListener
    public final void onAdEvent(AdEvent adEvent) {
        switch (this.index) {
            case 0:
                BellenorPlayer.dispatchAdEvent((BellenorPlayer) this.target, adEvent);
                return;
            default:
                ViewVideoFragment.dispatchAdEvent((ViewVideoFragment) this.target, adEvent);
                return;
        }
    }
}
