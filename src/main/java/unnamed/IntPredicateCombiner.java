/*
 * Combines two FailableIntPredicate instances into one. Each test passes both predicates and the
 * int value to FailableIntPredicate.d for kind 0, or FailableIntPredicate.a otherwise. This class
 * only chooses which static method does the combining.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableIntPredicate;

public final class IntPredicateCombiner implements FailableIntPredicate {
    public final FailableIntPredicate first;

    public final FailableIntPredicate second;

    /** Selects how the two predicates are combined. */
    public final int kind;

    @Override // org.apache.commons.lang3.function.FailableIntPredicate
    public final boolean test(int value) {
        switch (this.kind) {
            case 0:
                return FailableIntPredicate.d(this.first, this.second, value);
            default:
                return FailableIntPredicate.a(this.first, this.second, value);
        }
    }

    public IntPredicateCombiner(FailableIntPredicate failableIntPredicate, FailableIntPredicate otherPredicate, int kind) {
        this.kind = kind;
        this.first = failableIntPredicate;
        this.second = otherPredicate;
    }
}
