/*
 * Implements the androidx Predicate by delegating to one of three static calls picked by $id.
 * Cases 0 and 1 pair two predicates, and the remaining case pairs a Class with a predicate through
 * IntentSanitizer.Builder.
 */
package unnamed;

import androidx.core.content.IntentSanitizer;
import androidx.core.util.Predicate;

public final class PredicateCombiner implements Predicate {
    // Selects which wrapped call is run.
    public final int $id;
    public final Predicate $predicate;
    /**
     * Typed Object so it can hold either the second Predicate or a Class; test casts it back
     * according to $id.
     */
    public final Object $other;

    public PredicateCombiner(Predicate predicate, Predicate other, int i) {
        this.$id = i;
        this.$predicate = predicate;
        this.$other = other;
    }

    /**
     * Always sets $id to 2, so instances built here reach only the IntentSanitizer branch.
     */
    public PredicateCombiner(Class cls, Predicate predicate) {
        this.$id = 2;
        this.$other = cls;
        this.$predicate = predicate;
    }

    @Override
    public final boolean test(Object obj) {
        switch (this.$id) {
            case 0:
                return Predicate.d(this.$predicate, (Predicate) this.$other, obj);
            case 1:
                return Predicate.b(this.$predicate, (Predicate) this.$other, obj);
            default:
                return IntentSanitizer.Builder.e((Class) this.$other, this.$predicate, obj);
        }
    }
}
