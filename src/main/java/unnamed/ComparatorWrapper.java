/*
 * A comparator that passes its wrapped comparator to a static comparison helper. Variant 0
 * compares two choice-adapter item wrappers, and any other variant compares two Map entries
 * through a Guava sorted-map helper.
 */
package unnamed;

import com.google.common.collect.ImmutableSortedMap;
import com.bellenor.view.adapters.ChoiceRecyclerAdapter;

import java.util.Comparator;
import java.util.Map;

public final class ComparatorWrapper implements Comparator {
    public final Comparator comparator;
    public final int variant;

    /**
     * The wrapped comparator is stored exactly as given and handed on unchanged on every
     * comparison.
     */
    public ComparatorWrapper(Comparator comparator, int variant) {
        this.variant = variant;
        this.comparator = comparator;
    }

    @Override
    public final int compare(Object first, Object second) {
        // Both arguments must be of the variant's type; a mismatch throws ClassCastException
        // instead of returning an ordering.
        switch (this.variant) {
            case 0:
                Comparator itemComparator = this.comparator;
                ChoiceRecyclerAdapter.ItemWrapper firstItem = (ChoiceRecyclerAdapter.ItemWrapper) first;
                ChoiceRecyclerAdapter.ItemWrapper secondItem = (ChoiceRecyclerAdapter.ItemWrapper) second;
                return ChoiceRecyclerAdapter.compareItemWrappers(itemComparator, firstItem, secondItem);
            default:
                Comparator keyComparator = this.comparator;
                Map.Entry firstEntry = (Map.Entry) first;
                Map.Entry secondEntry = (Map.Entry) second;
                return ImmutableSortedMap.a(keyComparator, firstEntry, secondEntry);
        }
    }
}
