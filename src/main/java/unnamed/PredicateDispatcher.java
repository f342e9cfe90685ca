/*
 * Wraps two static FailablePredicate routines as one predicate object: classId 0 calls e and any
 * other id calls a, each with the tested object unchanged.
 */
package unnamed;

import org.apache.commons.lang3.function.FailablePredicate;

public final class PredicateDispatcher implements FailablePredicate {
    public final int classId;

    public PredicateDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // org.apache.commons.lang3.function.FailablePredicate
    public final boolean test(Object obj) {
        switch (this.classId) {
            case 0:
                return FailablePredicate.e(obj);
            default:
                return FailablePredicate.a(obj);
        }
    }
}
