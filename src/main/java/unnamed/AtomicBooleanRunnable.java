/*
 * Runnable that hands one shared AtomicBoolean to one of two static helpers, chosen by the variant
 * fixed at construction; run() keeps no state of its own and returns nothing.
 */
package unnamed;

import androidx.work.ListenableFutureKt;
import androidx.work.WorkerKt;

import java.util.concurrent.atomic.AtomicBoolean;

public final class AtomicBooleanRunnable implements Runnable {
    public final int variant;
    public final AtomicBoolean flag;

    public AtomicBooleanRunnable(AtomicBoolean atomicBoolean, int variant) {
        this.variant = variant;
        this.flag = atomicBoolean;
    }

    @Override // java.lang.Runnable
    public final void run() {
        // Variant 0 selects ListenableFutureKt.c; every other value, negatives included, falls to
        // WorkerKt.b.
        switch (this.variant) {
            case 0:
                ListenableFutureKt.c(this.flag);
                break;
            default:
                WorkerKt.b(this.flag);
                break;
        }
    }
}
