/*
 * Zero-argument callback that runs one of two ThreadParker calls on the stored parker and returns
 * the boolean result boxed as a Boolean.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.atomicfu.locks.ThreadParker;

public final class ThreadParkerSupplier implements Function0 {
    /**
     * Kind 0 selects ThreadParker.d; any other value selects ThreadParker.c.
     */
    public final int kind;
    public final ThreadParker parker;

    public ThreadParkerSupplier(ThreadParker threadParker, int i) {
        this.kind = i;
        this.parker = threadParker;
    }

    public final Object invoke() {
        int i = this.kind;
        ThreadParker threadParker = this.parker;
        switch (i) {
            case 0:
                return Boolean.valueOf(ThreadParker.d(threadParker));
            default:
                return Boolean.valueOf(ThreadParker.c(threadParker));
        }
    }
}
