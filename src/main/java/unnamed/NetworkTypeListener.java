/*
 * Forwards network type changes from NetworkTypeObserver to a static routine on one of two
 * bandwidth meter classes, passing the stored meter and the new type.
 */
package unnamed;

import androidx.media3.common.util.NetworkTypeObserver;
import androidx.media3.exoplayer.upstream.DefaultBandwidthMeter;
import androidx.media3.exoplayer.upstream.experimental.ExperimentalBandwidthMeter;

public final class NetworkTypeListener implements NetworkTypeObserver.Listener {
    public final int switching_field;
    /**
     * The meter's runtime type must match the index: 0 needs a DefaultBandwidthMeter, any other
     * value an ExperimentalBandwidthMeter, or the cast throws.
     */
    public final Object signature;

    public NetworkTypeListener(Object obj, int i) {
        this.switching_field = i;
        this.signature = obj;
    }

    @Override
    public final void onNetworkTypeChanged(int i) {
        switch (this.switching_field) {
            case 0:
                DefaultBandwidthMeter.a((DefaultBandwidthMeter) this.signature, i);
                return;
            default:
                ExperimentalBandwidthMeter.a((ExperimentalBandwidthMeter) this.signature, i);
                return;
        }
    }
}
