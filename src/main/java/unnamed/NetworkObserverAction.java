/*
 * A no-argument function bound to one NetworkObserver. Calling it forwards to NetworkObserver.a
 * when mode is 0, and to NetworkObserver.b for any other mode.
 */
package unnamed;

import com.pierfrancescosoffritti.androidyoutubeplayer.core.player.utils.NetworkObserver;

import kotlin.jvm.functions.Function0;

public final class NetworkObserverAction implements Function0 {
    public final int mode;
    public final NetworkObserver observer;

    /**
     * mode comes straight from the caller and is not checked, so any non-zero value selects b.
     */
    public NetworkObserverAction(NetworkObserver networkObserver, int mode) {
        this.mode = mode;
        this.observer = networkObserver;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.mode) {
            case 0:
                return NetworkObserver.a(this.observer);
            default:
                return NetworkObserver.b(this.observer);
        }
    }
}
