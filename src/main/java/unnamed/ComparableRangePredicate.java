/*
 * Tests a candidate against a Comparable bound fixed at construction. The int fixed with it picks
 * which of four ComparableUtils calls runs, always with the bound first and the candidate second.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class ComparableRangePredicate implements Predicate {
    public final int index;
    public final Comparable bound;

    public ComparableRangePredicate(Comparable comparable, int i) {
        this.index = i;
        this.bound = comparable;
    }

    @Override // java.util.function.Predicate
    public final boolean test(Object obj) {
        switch (this.index) {
            case 0:
                return ComparableUtils.a(this.bound, (Comparable) obj);
            case 1:
                return ComparableUtils.d(this.bound, (Comparable) obj);
            case 2:
                return ComparableUtils.e(this.bound, (Comparable) obj);
            // Any index other than 0, 1 or 2, negatives included, lands here.
            default:
                return ComparableUtils.f(this.bound, (Comparable) obj);
        }
    }
}
