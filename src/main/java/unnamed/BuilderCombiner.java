/*
 * Merges two partial accumulations of the same kind into one, which is the shape a stream
 * collector's combiner step takes. The int variant chosen at construction selects the kind.
 * Variants 0 to 9 and the default handle Guava immutable builders, variant 10 handles a pair of
 * Multisets, and variants 11 and 12 handle pairs of Lists. Both arguments must match the variant's
 * type, or the cast throws ClassCastException.
 */
package unnamed;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedMultiset;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.Multiset;

import java.util.List;
import java.util.function.BinaryOperator;

import org.apache.commons.lang3.stream.Streams;

public final class BuilderCombiner implements BinaryOperator {
    public final int variant;

    public BuilderCombiner(int variant) {
        this.variant = variant;
    }

    @Override
    public final Object apply(Object first, Object second) {
        // Any variant outside 0 to 12 falls to the table-builder branch, so a wrong number fails
        // only at the cast and not at construction.
        switch (this.variant) {
            case 0:
                ImmutableBiMap.Builder biMapBuilder = (ImmutableBiMap.Builder) first;
                // Guava's builder combine adds the second builder's contents to the first.
                // Whatever combine returns is what this operator yields.
                return biMapBuilder.combine((ImmutableBiMap.Builder) second);
            case 1:
                ImmutableRangeSet.Builder rangeSetBuilder = (ImmutableRangeSet.Builder) first;
                return rangeSetBuilder.combine((ImmutableRangeSet.Builder) second);
            case 2:
                ImmutableList.Builder listBuilder = (ImmutableList.Builder) first;
                return listBuilder.combine((ImmutableList.Builder) second);
            case 3:
                ImmutableSet.Builder setBuilder = (ImmutableSet.Builder) first;
                return setBuilder.combine((ImmutableSet.Builder) second);
            case 4:
                ImmutableRangeMap.Builder rangeMapBuilder = (ImmutableRangeMap.Builder) first;
                return rangeMapBuilder.combine((ImmutableRangeMap.Builder) second);
            case 5:
                ImmutableMap.Builder mapBuilder = (ImmutableMap.Builder) first;
                return mapBuilder.combine((ImmutableMap.Builder) second);
            case 6:
                ImmutableSortedSet.Builder sortedSetBuilder = (ImmutableSortedSet.Builder) first;
                return sortedSetBuilder.combine((ImmutableSortedSet.Builder) second);
            case 7:
                ImmutableListMultimap.Builder listMultimapBuilder = (ImmutableListMultimap.Builder) first;
                return listMultimapBuilder.combine((ImmutableListMultimap.Builder) second);
            case 8:
                ImmutableSetMultimap.Builder setMultimapBuilder = (ImmutableSetMultimap.Builder) first;
                return setMultimapBuilder.combine((ImmutableSetMultimap.Builder) second);
            case 9:
                ImmutableSortedMap.Builder sortedMapBuilder = (ImmutableSortedMap.Builder) first;
                return sortedMapBuilder.combine((ImmutableSortedMap.Builder) second);
            case 10:
                Multiset multiset = (Multiset) first;
                // Unlike the builder cases, the Multiset and List variants pass both values to a
                // static helper and return whatever it gives back unchanged.
                return ImmutableSortedMultiset.f(multiset, (Multiset) second);
            case 11:
                List streamList = (List) first;
                return Streams.ArrayCollector.a(streamList, (List) second);
            case 12:
                List legacyStreamList = (List) first;
                // This is the same List pairing as variant 11, but it goes to the top-level
                // org.apache.commons.lang3.Streams class instead of the one in the stream
                // subpackage, so both collector classes can share this operator.
                return org.apache.commons.lang3.Streams.ArrayCollector.a(legacyStreamList, (List) second);
            default:
                ImmutableTable.Builder tableBuilder = (ImmutableTable.Builder) first;
                return tableBuilder.combine((ImmutableTable.Builder) second);
        }
    }
}
