/*
 * Adapts a failable two-argument predicate to java.util.function.BiPredicate. test forwards both
 * arguments, together with the stored predicate, to a static helper and returns its boolean.
 * Variant 0 expects a lang3 function.FailableBiPredicate and any other variant expects
 * Functions.FailableBiPredicate. Because the predicate is held as Object, a mismatch only shows as
 * a ClassCastException inside test.
 */
package unnamed;

import java.util.function.BiPredicate;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiPredicate;

public final class PredicateAdapter implements BiPredicate {
    // Selects which failable predicate type is wrapped.
    public final int variant;
    public final Object predicate;

    public PredicateAdapter(Object predicate, int variant) {
        this.variant = variant;
        this.predicate = predicate;
    }

    @Override // java.util.function.BiPredicate
    public final boolean test(Object first, Object second) {
        int variant = this.variant;
        Object predicate = this.predicate;
        switch (variant) {
            case 0:
                return Failable.i((FailableBiPredicate) predicate, first, second);
            default:
                return Functions.h((Functions.FailableBiPredicate) predicate, first, second);
        }
    }
}
