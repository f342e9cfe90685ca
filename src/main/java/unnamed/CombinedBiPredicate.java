/*
 * Joins two FailableBiPredicate instances into one. For kind 0, test passes both of them and its
 * two arguments to FailableBiPredicate.e, and for any other kind it passes them to
 * FailableBiPredicate.d.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class CombinedBiPredicate implements FailableBiPredicate {
    public final int kind;
    public final FailableBiPredicate first;
    public final FailableBiPredicate second;

    /**
     * kind is not checked, so every value other than 0 takes the d path.
     */
    public CombinedBiPredicate(FailableBiPredicate first, FailableBiPredicate second, int kind) {
        this.kind = kind;
        this.first = first;
        this.second = second;
    }

    @Override
    public final boolean test(Object left, Object right) {
        switch (this.kind) {
            case 0:
                return FailableBiPredicate.e(this.first, this.second, left, right);
            default:
                return FailableBiPredicate.d(this.first, this.second, left, right);
        }
    }
}
