/*
 * Defers the placement step of a navigation item layout. The measuring code captures placeables,
 * spacings, indices, a size and the MeasureScope, and this function object runs later with the
 * Placeable.PlacementScope. Mode 0 forwards everything to a NavigationBarKt helper and any other
 * mode to a NavigationRailKt helper, with the same argument order in both calls.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class NavigationPlacementBlock implements Function1 {
    public final int mode;
    public final Placeable firstPlaceable;
    public final boolean flag;
    public final float firstSpacing;
    public final Placeable secondPlaceable;
    public final int firstIndex;
    public final float secondSpacing;
    public final Placeable thirdPlaceable;
    public final int thirdIndex;
    public final float thirdSpacing;
    public final Placeable fourthPlaceable;
    public final int fourthIndex;
    public final float fourthSpacing;
    public final float fifthSpacing;
    public final int size;
    /**
     * The MeasureScope from measurement is kept so that the helper receives it together with the
     * PlacementScope that arrives later.
     */
    public final MeasureScope scope;

    /**
     * The parameter order matches the argument order of both helper calls rather than the field
     * declaration order; for example, thirdSpacing comes before thirdPlaceable here. Swapping two
     * floats or two ints still compiles but hands the helpers the wrong values.
     */
    public NavigationPlacementBlock(final Placeable firstPlaceable, final boolean flag, final float firstSpacing, final Placeable secondPlaceable, final int firstIndex, final float secondSpacing, final float thirdSpacing, final Placeable thirdPlaceable, final int thirdIndex, final float fourthSpacing, final Placeable fourthPlaceable, final int fourthIndex, final float fifthSpacing, final int size, final MeasureScope measureScope, final int mode) {
        this.mode = mode;
        this.firstPlaceable = firstPlaceable;
        this.flag = flag;
        this.firstSpacing = firstSpacing;
        this.secondPlaceable = secondPlaceable;
        this.firstIndex = firstIndex;
        this.secondSpacing = secondSpacing;
        this.thirdSpacing = thirdSpacing;
        this.thirdPlaceable = thirdPlaceable;
        this.thirdIndex = thirdIndex;
        this.fourthSpacing = fourthSpacing;
        this.fourthPlaceable = fourthPlaceable;
        this.fourthIndex = fourthIndex;
        this.fifthSpacing = fifthSpacing;
        this.size = size;
        this.scope = measureScope;
    }

    @Override
    public final Object invoke(final Object o) {
        switch (this.mode) {
            case 0: {
                final MeasureScope scope = this.scope;
                // The argument is the scope the layout supplies when it places children. Calls
                // that place a Placeable are only available as members or extensions of this
                // scope.
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)o;
                return NavigationBarKt.d(this.firstPlaceable, this.flag, this.firstSpacing, this.secondPlaceable, this.firstIndex, this.secondSpacing, this.thirdSpacing, this.thirdPlaceable, this.thirdIndex, this.fourthSpacing, this.fourthPlaceable, this.fourthIndex, this.fifthSpacing, this.size, scope, placementScope);
            }
            default: {
                final MeasureScope scope = this.scope;
                final Placeable.PlacementScope placementScope = (Placeable.PlacementScope)o;
                return NavigationRailKt.c(this.firstPlaceable, this.flag, this.firstSpacing, this.secondPlaceable, this.firstIndex, this.secondSpacing, this.thirdSpacing, this.thirdPlaceable, this.thirdIndex, this.fourthSpacing, this.fourthPlaceable, this.fourthIndex, this.fifthSpacing, this.size, scope, placementScope);
            }
        }
    }
}
