/*
 * Defers one of three static InvalidationTracker helpers on a captured tracker until invoke is
 * called.
 */
package unnamed;

import androidx.room.InvalidationTracker;

import kotlin.jvm.functions.Function0;

public final class InvalidationTrackerFunction
implements Function0 {
    public final int kind;
    public final InvalidationTracker tracker;

    public InvalidationTrackerFunction(InvalidationTracker invalidationTracker, int n) {
        this.kind = n;
        this.tracker = invalidationTracker;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        InvalidationTracker invalidationTracker = this.tracker;
        // Kind 0 calls InvalidationTracker.c, kind 1 leaves the switch and calls
        // InvalidationTracker.a below, and every other value calls InvalidationTracker.b from the
        // default branch.
        switch (n) {
            default: {
                return InvalidationTracker.b(invalidationTracker);
            }
            case 0: {
                return InvalidationTracker.c(invalidationTracker);
            }
            case 1: 
        }
        return InvalidationTracker.a(invalidationTracker);
    }
}
