/*
 * Adapts one of two static multiset helpers into a java.util.function.ToIntFunction, so it can be
 * used wherever a primitive int mapper is taken, such as a stream's mapToInt. Variant 0 uses
 * ImmutableMultiset and any other value uses ImmutableSortedMultiset; the argument is passed
 * through without a cast.
 */
package unnamed;

import com.google.common.collect.ImmutableMultiset;
import com.google.common.collect.ImmutableSortedMultiset;

import java.util.function.ToIntFunction;

public final class CountFunction implements ToIntFunction {
    // Selects which handler this instance forwards to.
    public final int variant;

    public CountFunction(int variant) {
        this.variant = variant;
    }

    @Override // java.util.function.ToIntFunction
    public final int applyAsInt(Object obj) {
        switch (this.variant) {
            case 0:
                return ImmutableMultiset.a(obj);
            default:
                return ImmutableSortedMultiset.d(obj);
        }
    }
}
