/*
 * Captures two lists and a boolean for a placement step of Compose lazy layouts. When given a
 * Placeable.PlacementScope, it forwards them to LazyGridMeasureKt.b for selector 0 or to
 * LazyListMeasureKt.d otherwise.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyPlacementLambda implements Function1 {
    public final int selector;
    public final List items;
    public final List otherItems;
    public final boolean reverse;

    /**
     * The selector comes last. The lists are passed on in the order given, items first and then
     * otherItems.
     */
    public LazyPlacementLambda(List list, List list2, boolean reverse, int i) {
        this.selector = i;
        this.items = list;
        this.otherItems = list2;
        this.reverse = reverse;
    }

    @Override
    public final Object invoke(Object scope) {
        switch (selector) {
            case 0: {
                boolean reverse = this.reverse;
                // Invoking with anything other than a PlacementScope throws ClassCastException
                // here.
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return LazyGridMeasureKt.b(items, otherItems, reverse, placementScope);
            }
            default: {
                boolean reverse = this.reverse;
                Placeable.PlacementScope placementScope2 = (Placeable.PlacementScope) scope;
                return LazyListMeasureKt.d(items, otherItems, reverse, placementScope2);
            }
        }
    }
}
