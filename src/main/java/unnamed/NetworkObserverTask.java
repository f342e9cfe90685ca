/*
 * Runs one of two static functions on the captured network observer, chosen by the fixed variant:
 * 0 selects b and any other value selects a. run() is void, so nothing is returned.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver;
import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver$doObserveNetwork$callback$1;

public final class NetworkObserverTask implements Runnable {
    // Selects which callback run() delegates to.
    public final int variant;
    public final NetworkObserver observer;

    public NetworkObserverTask(NetworkObserver observer, int variant) {
        this.variant = variant;
        this.observer = observer;
    }

    @Override
    public final void run() {
        // The switch has a single case, so variants 1, 2 or -1 all reach the call after it.
        switch (this.variant) {
            case 0: {
                NetworkObserver observer = this.observer;
                NetworkObserver$doObserveNetwork$callback$1.b(observer);
                return;
            }
        }
        NetworkObserver observer = this.observer;
        NetworkObserver$doObserveNetwork$callback$1.a(observer);
    }
}
