/*
 * Implements a failable long predicate by handing the tested value to one of two static predicates
 * on that interface, chosen by variant.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class LongPredicateAdapter implements FailableLongPredicate {
    /**
     * 0 selects the first static predicate. Every other value selects the second.
     */
    public final int variant;

    public LongPredicateAdapter(int i) {
        this.variant = i;
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final boolean test(long value) {
        switch (this.variant) {
            case 0:
                return FailableLongPredicate.c(value);
            default:
                return FailableLongPredicate.e(value);
        }
    }
}
