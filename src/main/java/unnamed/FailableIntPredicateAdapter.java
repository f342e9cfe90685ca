/*
 * Exposes one of two static FailableIntPredicate methods as a predicate instance: mode 0 calls c,
 * every other mode calls b, and each is given the tested int.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class FailableIntPredicateAdapter implements FailableIntPredicate {
    public final int mode;

    public FailableIntPredicateAdapter(int mode) {
        this.mode = mode;
    }

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final boolean test(int value) {
        switch (this.mode) {
            case 0:
                return FailableIntPredicate.c(value);
            default:
                return FailableIntPredicate.b(value);
        }
    }
}
