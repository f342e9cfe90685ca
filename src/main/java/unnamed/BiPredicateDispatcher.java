/*
 * Adapts two static FailableBiPredicate routines to a single predicate object, calling b when
 * classId is 0 and a for any other id, with both arguments passed through untouched.
 */
package unnamed;

import org.apache.commons.lang3.function.FailableBiPredicate;

public final class BiPredicateDispatcher implements FailableBiPredicate {
    public final int classId;

    public BiPredicateDispatcher(int classId) {
        this.classId = classId;
    }

    @Override // org.apache.commons.lang3.function.FailableBiPredicate
    public final boolean test(Object obj, Object other) {
        switch (this.classId) {
            case 0:
                return FailableBiPredicate.b(obj, other);
            default:
                return FailableBiPredicate.a(obj, other);
        }
    }
}
