/*
 * Runnable that calls one of two static DelayMetCommandHandler methods on the handler captured at
 * construction, chosen by kind.
 */
package unnamed;

import androidx.work.impl.background.systemalarm.DelayMetCommandHandler;

public final class DelayMetRunnable implements Runnable {
    public final DelayMetCommandHandler handler;
    public final int kind;

    public DelayMetRunnable(DelayMetCommandHandler delayMetCommandHandler, int n) {
        this.kind = n;
        this.handler = delayMetCommandHandler;
    }

    @Override
    public final void run() {
        // Kind 0 has no body, so it leaves the switch and runs a. Every other kind runs b.
        switch (this.kind) {
            default: {
                DelayMetCommandHandler.b(this.handler);
                return;
            }
            case 0: 
        }
        DelayMetCommandHandler.a(this.handler);
    }
}
