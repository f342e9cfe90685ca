/*
 * Freezes a fraction, two Placeables and five ints so that one of two placement calls can later
 * run as a one-argument lambda over a Placeable.PlacementScope. $id 0 picks the BottomNavigationKt
 * call and any other value picks the NavigationRailKt one. Both calls receive the same eight
 * values in the same order, followed by the scope.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementScopeLambda implements Function1 {
    public final int $bottom;
    public final float $fraction;
    public final int $height;
    // Selects which wrapped call is run.
    public final int $id;
    public final Placeable $placeable;
    public final Placeable $placeable1;
    public final int $top;
    public final int $x;
    public final int $y;

    /**
     * The parameter order differs from the field order. i6 is the case selector, i and i2 become
     * $x and $y, i3 becomes $height, and i4 and i5 become $top and $bottom. Swapping two ints here
     * still compiles but feeds the values to the wrong positions.
     */
    public PlacementScopeLambda(float f, Placeable placeable, int i, int i2, int i3, Placeable placeable2, int i4, int i5, int i6) {
        this.$id = i6;
        this.$fraction = f;
        this.$placeable = placeable;
        this.$x = i;
        this.$y = i2;
        this.$height = i3;
        this.$placeable1 = placeable2;
        this.$top = i4;
        this.$bottom = i5;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return BottomNavigationKt.i(this.$fraction, this.$placeable, this.$x, this.$y, this.$height, this.$placeable1, this.$top, this.$bottom, (Placeable.PlacementScope) obj);
            default:
                return NavigationRailKt.i(this.$fraction, this.$placeable, this.$x, this.$y, this.$height, this.$placeable1, this.$top, this.$bottom, (Placeable.PlacementScope) obj);
        }
    }
}
