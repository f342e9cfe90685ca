/*
 * Lets one of two static WorkerWrapper methods be handed off as a Callable; call runs it on the
 * stored wrapper and returns its result.
 */
package unnamed;

import androidx.work.impl.WorkerWrapper;

import java.util.concurrent.Callable;

public final class WorkerWrapperCallable
implements Callable {
    public final int kind;
    public final WorkerWrapper workerWrapper;

    @Override
    public final Object call() {
        // Only kind 0 reaches WorkerWrapper.b, through the empty case falling out of the switch;
        // every other value takes the default.
        switch (this.kind) {
            default: {
                return WorkerWrapper.a(this.workerWrapper);
            }
            case 0: 
        }
        return WorkerWrapper.b(this.workerWrapper);
    }

    public WorkerWrapperCallable(WorkerWrapper workerWrapper, int n) {
        this.kind = n;
        this.workerWrapper = workerWrapper;
    }
}
