/*
 * Turns two Comparable bounds into a Predicate that tests a candidate against them through one of
 * two ComparableUtils helpers chosen by variant. The tested value is cast to Comparable, so a
 * non-Comparable argument throws ClassCastException; the bounds are passed first, lower before
 * upper.
 */
package unnamed;

import java.util.function.Predicate;

import org.apache.commons.lang3.compare.ComparableUtils;

public final class ComparableRangePredicate2 implements Predicate {
    public final int variant;
    public final Comparable lowerBound;
    public final Comparable upperBound;

    public ComparableRangePredicate2(Comparable lowerBound, Comparable upperBound, int i) {
        this.variant = i;
        this.lowerBound = lowerBound;
        this.upperBound = upperBound;
    }

    @Override
    public final boolean test(Object p1) {
        switch (this.variant) {
            case 0:
                return ComparableUtils.c(this.lowerBound, this.upperBound, (Comparable) p1);
            default:
                return ComparableUtils.b(this.lowerBound, this.upperBound, (Comparable) p1);
        }
    }
}
