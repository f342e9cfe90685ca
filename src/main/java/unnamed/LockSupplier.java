/*
 * Supplies one of the two locks of a shared ReadWriteLock on demand.
 */
package unnamed;

import java.util.concurrent.locks.ReadWriteLock;
import java.util.function.Supplier;

public final class LockSupplier
implements Supplier {
    // 0 supplies the read lock, anything else the write lock
    public final int id;
    public final ReadWriteLock lock;

    public LockSupplier(ReadWriteLock lock, int id) {
        this.id = id;
        this.lock = lock;
    }

    @Override
    public final Object get() {
        // Only returns the Lock object and acquires nothing, so the caller must lock and unlock
        // it.
        switch (this.id) {
            default: {
                return this.lock.writeLock();
            }
            case 0: 
        }
        return this.lock.readLock();
    }
}
