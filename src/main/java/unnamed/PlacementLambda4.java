/*
 * Places one measured Placeable at stored x and y offsets inside a Compose placement block.
 * invoke() casts its argument to a PlacementScope and forwards x, the placeable, y and the scope
 * to one of five layout helpers picked by kind.
 */
package unnamed;

public final class PlacementLambda4 implements kotlin.jvm.functions.Function1 {
    public final int x;

    public final androidx.compose.ui.layout.Placeable placeable;

    public final int y;
    public final int kind;

    @Override // kotlin.jvm.functions.Function1
    public final java.lang.Object invoke(java.lang.Object obj) {
        int i = kind;
        int i2 = y;
        int i3 = x;
        androidx.compose.ui.layout.Placeable placeable = this.placeable;
        androidx.compose.ui.layout.Placeable.PlacementScope placementScope = (androidx.compose.ui.layout.Placeable.PlacementScope) obj;
        switch (i) {
            case 0:
                return androidx.compose.foundation.layout.InsetsPaddingModifierNode.c(i3, placeable, i2, placementScope);
            case 1:
                return androidx.compose.material3.MinimumInteractiveModifierNode.a(i3, placeable, i2, placementScope);
            case 2:
                return androidx.compose.material.MinimumInteractiveModifierNode.a(i3, placeable, i2, placementScope);
            case 3:
                return androidx.compose.material.NavigationRailKt.e(i3, placeable, i2, placementScope);
            default:
                return androidx.compose.foundation.ScrollNode.c(i3, placeable, i2, placementScope);
        }
    }

    /**
     * Takes x before the placeable: (4, p, 9, 1) calls the material3 helper with x 4 and y 9.
     */
    public PlacementLambda4(int i, androidx.compose.ui.layout.Placeable placeable, int i2, int i3) {
        this.kind = i3;
        this.x = i;
        this.placeable = placeable;
        this.y = i2;
    }

    /**
     * Takes the placeable first but still keeps x before y, so (p, 4, 9, 1) produces the same call
     * as the other constructor's example.
     */
    public PlacementLambda4(androidx.compose.ui.layout.Placeable placeable, int i, int i2, int i3) {
        this.kind = i3;
        this.placeable = placeable;
        this.x = i;
        this.y = i2;
    }
}
