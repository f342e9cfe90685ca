/*
 * Combines two failable double predicates into one, with the selector choosing which of two static
 * combining functions on FailableDoublePredicate evaluates them for the tested value: selector 0
 * uses b and every other value uses e.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableDoublePredicate;

public final class CombinedDoublePredicate implements FailableDoublePredicate {
    // Chooses how the two predicates are combined
    public final int selector;
    public final FailableDoublePredicate first;
    public final FailableDoublePredicate second;

    public CombinedDoublePredicate(FailableDoublePredicate failableDoublePredicate, FailableDoublePredicate failableDoublePredicate2, int n) {
        this.selector = n;
        this.first = failableDoublePredicate;
        this.second = failableDoublePredicate2;
    }

    @Override
    public final boolean test(double d) {
        boolean bl;
        switch (this.selector) {
            default: {
                bl = FailableDoublePredicate.e(this.first, this.second, d);
                // Without this break, control would fall into case 0, call b as well and overwrite
                // the result.
                break;
            }
            case 0: {
                bl = FailableDoublePredicate.b(this.first, this.second, d);
            }
        }
        return bl;
    }
}
