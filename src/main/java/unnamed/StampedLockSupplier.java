/*
 * Supplies a Lock view of one shared StampedLock. Index 0 yields its read-lock view and any other
 * index its write-lock view. Each get asks the lock for the view again, and views of one lock
 * share its state.
 */
package unnamed;

import java.util.concurrent.locks.StampedLock;
import java.util.function.Supplier;

public final class StampedLockSupplier implements Supplier {
    public final int index;
    public final StampedLock lock;

    public StampedLockSupplier(StampedLock stampedLock, int index) {
        this.index = index;
        this.lock = stampedLock;
    }

    @Override // java.util.function.Supplier
    public final Object get() {
        StampedLock stampedLock = this.lock;
        switch (this.index) {
            case 0:
                return stampedLock.asReadLock();
            default:
                return stampedLock.asWriteLock();
        }
    }
}
