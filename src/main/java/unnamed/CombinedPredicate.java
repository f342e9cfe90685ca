/*
 * Joins two FailablePredicate instances into one. For kind 0, test hands both of them and the
 * tested value to FailablePredicate.d, and for any other kind it hands them to
 * FailablePredicate.b.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class CombinedPredicate implements FailablePredicate {
    public final int kind;
    public final FailablePredicate first;
    public final FailablePredicate second;

    public CombinedPredicate(FailablePredicate first, FailablePredicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object value) {
        switch (this.kind) {
            case 0:
                return FailablePredicate.d(this.first, this.second, value);
            default:
                return FailablePredicate.b(this.first, this.second, value);
        }
    }
}
