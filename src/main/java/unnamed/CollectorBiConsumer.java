/*
 * Serves as the accumulator of a stream collector, adding one element to a container whose kind is
 * fixed by the selector. The container is a Guava immutable list, set, range set or sorted set
 * builder, or a plain List. The container passed in must match the selector, or the cast throws
 * ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.Range;

import java.util.List;
import java.util.function.BiConsumer;

public final class CollectorBiConsumer implements BiConsumer {
    public final int selector;

    public CollectorBiConsumer(int selector) {
        this.selector = selector;
    }

    @Override // java.util.function.BiConsumer
    public final void accept(Object container, Object element) {
        switch (this.selector) {
            case 0:
                ((ImmutableList.Builder) container).add(element);
                return;
            case 1:
                ((ImmutableSet.Builder) container).add(element);
                return;
            case 2:
                ((ImmutableRangeSet.Builder) container).add((Range) element);
                return;
            case 3:
                ((ImmutableSortedSet.Builder) container).add(element);
                return;
            default:
                ((List) container).add(element);
                return;
        }
    }
}
