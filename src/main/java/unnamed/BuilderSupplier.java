/*
 * Supplies a new, empty builder or mutable collection on each get call, and the kind fixed at
 * construction chooses its type. Kinds 0 to 11 map to Guava immutable-collection builders, a
 * linked multiset, a LinkedHashMap or an ArrayList; any other value falls to the default branch
 * and returns Utf8Old.a().
 */
package unnamed;

import androidx.emoji2.text.flatbuffer.Utf8Old;

import com.google.common.collect.ImmutableBiMap;
import com.google.common.collect.ImmutableList;
import com.google.common.collect.ImmutableListMultimap;
import com.google.common.collect.ImmutableMap;
import com.google.common.collect.ImmutableRangeMap;
import com.google.common.collect.ImmutableRangeSet;
import com.google.common.collect.ImmutableSet;
import com.google.common.collect.ImmutableSetMultimap;
import com.google.common.collect.ImmutableTable;
import com.google.common.collect.LinkedHashMultiset;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.function.Supplier;

public final class BuilderSupplier
implements Supplier {
    /**
     * Selects what get produces; because the field is final, one supplier instance always yields
     * the same type.
     */
    public final int kind;

    public BuilderSupplier(int n) {
        this.kind = n;
    }

    @Override
    public final Object get() {
        // Every branch creates a new object, so no two calls share state; for example, kind 10
        // returns a separate empty ArrayList each time.
        switch (this.kind) {
            default: {
                return Utf8Old.a();
            }
            case 0: {
                return ImmutableList.builder();
            }
            case 1: {
                return ImmutableRangeMap.builder();
            }
            case 2: {
                return ImmutableSet.builder();
            }
            case 3: {
                return ImmutableRangeSet.builder();
            }
            case 4: {
                return LinkedHashMultiset.create();
            }
            case 5: {
                return new ImmutableMap.Builder();
            }
            case 6: {
                return ImmutableListMultimap.builder();
            }
            case 7: {
                return ImmutableSetMultimap.builder();
            }
            case 8: {
                return new LinkedHashMap();
            }
            case 9: {
                return new ImmutableBiMap.Builder();
            }
            case 10: {
                return new ArrayList();
            }
            case 11: {
                return new ImmutableTable.Builder();
            }
        }
    }
}
