/*
 * Runs one of two static NexusWrapper methods on the wrapper captured at construction: c for
 * selector 0, and b for any other value. Each run repeats the same call on the same wrapper.
 */
package unnamed;

import io.intercom.android.sdk.NexusWrapper;

public final class NexusWrapperRunnable implements Runnable {
    public final int selector;
    public final NexusWrapper wrapper;

    public NexusWrapperRunnable(NexusWrapper nexusWrapper, int selector) {
        this.selector = selector;
        this.wrapper = nexusWrapper;
    }

    @Override
    public final void run() {
        int selector = this.selector;
        NexusWrapper wrapper = this.wrapper;
        switch (selector) {
            case 0:
                NexusWrapper.c(wrapper);
                return;
            default:
                NexusWrapper.b(wrapper);
                return;
        }
    }
}
