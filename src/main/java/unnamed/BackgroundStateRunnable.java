/*
 * Wraps a handler and a state object so that one of two static BackgroundThreadStateHandler
 * routines can run later as a Runnable, with classId choosing which routine receives the pair.
 */
package unnamed;

import androidx.media3.common.util.BackgroundThreadStateHandler;

public final class BackgroundStateRunnable implements Runnable {
    public final int classId;
    public final Object state;
    public final BackgroundThreadStateHandler handler;

    public BackgroundStateRunnable(BackgroundThreadStateHandler backgroundThreadStateHandler, Object state, int classId) {
        this.classId = classId;
        this.handler = backgroundThreadStateHandler;
        this.state = state;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Zero selects b; every other value, negative ones included, falls to c.
        switch (this.classId) {
            case 0:
                BackgroundThreadStateHandler.b(this.handler, this.state);
                return;
            default:
                BackgroundThreadStateHandler.c(this.handler, this.state);
                return;
        }
    }
}
