/*
 * Implements a failable double predicate that forwards each tested value to one of two static
 * FailableDoublePredicate methods, chosen by the variant given at construction.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class DoublePredicateAdapter implements FailableDoublePredicate {
    // Selects which predicate test() dispatches to.
    public final int variant;

    public DoublePredicateAdapter(int i) {
        variant = i;
    }

    @Override
    public final boolean test(double d) {
        switch (variant) {
            case 0:
                return FailableDoublePredicate.a(d);
            // Every variant other than 0 takes this branch.
            default:
                return FailableDoublePredicate.d(d);
        }
    }
}
