/*
 * Joins two failable long predicates into one predicate. Its test hands both predicates and the
 * tested value to one of two static combinators on FailableLongPredicate, and the combinator's
 * answer becomes the result.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableLongPredicate;

public final class CombinedLongPredicate implements FailableLongPredicate {
    public final int kind;
    public final FailableLongPredicate firstPredicate;
    public final FailableLongPredicate secondPredicate;

    public CombinedLongPredicate(FailableLongPredicate failableLongPredicate, FailableLongPredicate failableLongPredicate2, int i) {
        this.kind = i;
        this.firstPredicate = failableLongPredicate;
        this.secondPredicate = failableLongPredicate2;
    }

    @Override // org.apache.commons.lang3.function.FailableLongPredicate
    public final boolean test(long value) {
        // Kind 0 selects d and every other value selects a; kind is final, so one instance always
        // uses the same combinator.
        switch (this.kind) {
            case 0:
                return FailableLongPredicate.d(this.firstPredicate, this.secondPredicate, value);
            default:
                return FailableLongPredicate.a(this.firstPredicate, this.secondPredicate, value);
        }
    }
}
