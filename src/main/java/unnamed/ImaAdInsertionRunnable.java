/*
 * Wraps three no-argument static calls on an IMA server-side ad insertion media source as
 * Runnables, so each can be handed to any code that runs a Runnable. Instances hold only the media
 * source and the kind.
 */
package unnamed;

import androidx.media3.exoplayer.ima.ImaServerSideAdInsertionMediaSource;

public final class ImaAdInsertionRunnable implements Runnable {
    // Selects which of the bundled lambda bodies this instance runs.
    public final int switchingField;
    public final ImaServerSideAdInsertionMediaSource mediaSource;

    public ImaAdInsertionRunnable(ImaServerSideAdInsertionMediaSource imaServerSideAdInsertionMediaSource, int i) {
        this.switchingField = i;
        this.mediaSource = imaServerSideAdInsertionMediaSource;
    }

    @Override
    public final void run() {
        int i = this.switchingField;
        ImaServerSideAdInsertionMediaSource imaServerSideAdInsertionMediaSource = this.mediaSource;
        // Kind 0 calls b and kind 1 calls c; every other value, negative ones included, calls d.
        switch (i) {
            case 0:
                ImaServerSideAdInsertionMediaSource.b(imaServerSideAdInsertionMediaSource);
                return;
            case 1:
                ImaServerSideAdInsertionMediaSource.c(imaServerSideAdInsertionMediaSource);
                return;
            default:
                ImaServerSideAdInsertionMediaSource.d(imaServerSideAdInsertionMediaSource);
                return;
        }
    }
}
