/*
 * One-argument callback that, given a Placeable.PlacementScope, forwards it with the captured
 * state, two item lists and the reverseLayout flag to a grid or a list helper.
 */
package unnamed;

import androidx.compose.foundation.lazy.LazyListMeasureKt;
import androidx.compose.foundation.lazy.grid.LazyGridMeasureKt;
import androidx.compose.runtime.MutableState;
import androidx.compose.ui.layout.Placeable;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class LazyMeasureLambda implements Function1 {

    public final int caseIndex;
    public final MutableState state;
    public final List items;
    public final List items2;
    public final boolean reverseLayout;

    public LazyMeasureLambda(MutableState state, List items, List items2, boolean reverseLayout, int arbitraryWrapper) {
        // The arbitraryWrapper argument is stored as caseIndex and picks the helper in invoke.
        this.caseIndex = arbitraryWrapper;
        this.state = state;
        this.items = items;
        this.items2 = items2;
        this.reverseLayout = reverseLayout;
    }

    @Override
    public Object invoke(Object obj) {
        // 0 selects LazyGridMeasureKt.a and any other index LazyListMeasureKt.c; obj must be a
        // PlacementScope or the cast throws ClassCastException.
        switch (this.caseIndex) {
            case 0:
                return LazyGridMeasureKt.a(this.state, this.items, this.items2, this.reverseLayout, (Placeable.PlacementScope)obj);
            default:
                return LazyListMeasureKt.c(this.state, this.items, this.items2, this.reverseLayout, (Placeable.PlacementScope)obj);
        }
    }
}
