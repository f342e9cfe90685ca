/*
 * Turns one input object into its finished result through a java.util.function.Function whose
 * behaviour is fixed by a kind code. Codes 0 to 13 finish a Guava immutable collection, either by
 * building a builder or by copying a mutable map or multimap; 14 reads a reflected field's name;
 * 15 and above pass a dynamic color scheme to one of the color lookups. The instance holds nothing
 * but the code, so one extractor can be applied to any number of inputs of the matching type.
 */
package unnamed;

import com.google.android.material.color.utilities.DynamicScheme;
import com.google.android.material.color.utilities.MaterialDynamicColors;
import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableSortedMap;
import com.google.common.collect.ImmutableSortedSet;
import com.google.common.collect.ListMultimap;
import com.google.common.collect.SetMultimap;

import java.lang.reflect.Field;
import java.util.LinkedHashMap;
import java.util.TreeMap;
import java.util.function.Function;

public final class ResultExtractor implements Function {
    public final int kind;

    public ResultExtractor(int kind) {
        this.kind = kind;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.kind) {
            case 0:
                // buildOrThrow rejects a repeated key with IllegalArgumentException instead of
                // keeping one, and for a bimap a repeated value too.
                return ((ImmutableBiMap.Builder) input).buildOrThrow();
            case 1:
                return ((ImmutableRangeSet.Builder) input).build();
            case 2:
                return ((ImmutableList.Builder) input).build();
            case 3:
                // Duplicates are dropped, keeping the first insertion's position in iteration
                // order.
                return ((ImmutableSet.Builder) input).build();
            case 4:
                // The result is an immutable copy, so later changes to the input multimap do not
                // reach it.
                return ImmutableListMultimap.copyOf((ListMultimap) input);
            case 5:
                return ImmutableSetMultimap.copyOf((SetMultimap) input);
            case 6:
                // copyOfSorted keeps the TreeMap's own comparator and order rather than falling
                // back to natural ordering.
                return ImmutableSortedMap.copyOfSorted((TreeMap) input);
            case 7:
                // Throws IllegalArgumentException if any two ranges added to the builder overlap.
                return ((ImmutableRangeMap.Builder) input).build();
            case 8:
                // As in case 0, a repeated key throws rather than overwriting the earlier entry.
                return ((ImmutableMap.Builder) input).buildOrThrow();
            case 9:
                // Elements are ordered by the builder's comparator, and ones that compare equal
                // collapse to one.
                return ((ImmutableSortedSet.Builder) input).build();
            case 10:
                return ((ImmutableListMultimap.Builder) input).build();
            case 11:
                return ((ImmutableSetMultimap.Builder) input).build();
            case 12:
                // Keeps the LinkedHashMap's insertion order; a null key or value makes the copy
                // throw NullPointerException.
                return ImmutableMap.copyOf((LinkedHashMap) input);
            case 13:
                // Entries come out sorted by the builder's comparator, and two keys that compare
                // equal throw instead of one replacing the other.
                return ((ImmutableSortedMap.Builder) input).buildOrThrow();
            case 14:
                // Only the field's simple name is returned, without its declaring class.
                return ((Field) input).getName();
            case 15:
                // From here each code hands the scheme to a different color lookup; the default
                // branch covers 29 and any code outside 0 to 28.
                return MaterialDynamicColors.m1((DynamicScheme) input);
            case 16:
                return MaterialDynamicColors.b2((DynamicScheme) input);
            case 17:
                return MaterialDynamicColors.M((DynamicScheme) input);
            case 18:
                return MaterialDynamicColors.k((DynamicScheme) input);
            case 19:
                return MaterialDynamicColors.m((DynamicScheme) input);
            case 20:
                return MaterialDynamicColors.o0((DynamicScheme) input);
            case 21:
                return MaterialDynamicColors.r((DynamicScheme) input);
            case 22:
                return MaterialDynamicColors.e((DynamicScheme) input);
            case 23:
                return MaterialDynamicColors.F((DynamicScheme) input);
            case 24:
                return MaterialDynamicColors.c0((DynamicScheme) input);
            case 25:
                return MaterialDynamicColors.f0((DynamicScheme) input);
            case 26:
                return MaterialDynamicColors.G0((DynamicScheme) input);
            case 27:
                return MaterialDynamicColors.i((DynamicScheme) input);
            case 28:
                return MaterialDynamicColors.F0((DynamicScheme) input);
            default:
                return MaterialDynamicColors.e2((DynamicScheme) input);
        }
    }
}
