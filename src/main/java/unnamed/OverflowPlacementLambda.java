/*
 * Function1 that takes a Placeable.PlacementScope and passes it, with two stored lists of
 * placeables, to one of two OverflowMeasurePolicy helpers chosen by index.
 */
package unnamed;

import androidx.compose.material3.OverflowMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import java.util.ArrayList;
import java.util.List;

import kotlin.jvm.functions.Function1;

public final class OverflowPlacementLambda
implements Function1 {
    public final int index;
    public final ArrayList placeables;
    public final List overflowPlaceables;

    /**
     * Both lists are stored by reference, so changes the caller makes to them before invoke runs
     * are seen by the helper.
     */
    public OverflowPlacementLambda(ArrayList arrayList, ArrayList list, int n) {
        this.index = n;
        this.placeables = arrayList;
        this.overflowPlaceables = list;
    }

    @Override
    public final Object invoke(Object object) {
        // Index 0 reaches helper a after the switch; any other index uses b.
        switch (this.index) {
            default: {
                return OverflowMeasurePolicy.b(this.placeables, this.overflowPlaceables, (Placeable.PlacementScope)object);
            }
            case 0: 
        }
        return OverflowMeasurePolicy.a(this.placeables, this.overflowPlaceables, (Placeable.PlacementScope)object);
    }
}
