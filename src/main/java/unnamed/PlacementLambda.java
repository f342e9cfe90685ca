/*
 * Holds three Placeables and six ints. When invoked with a Placeable.PlacementScope, it hands them
 * to a function in NavigationBarKt, NavigationItemKt or NavigationRailKt, chosen by kind. Every
 * branch passes the values in the same interleaved order: placeable A with offsets A and B,
 * placeable B with offsets C and D, placeable C with offsets E and F, then the scope.
 */
package unnamed;

import androidx.compose.material3.NavigationBarKt;
import androidx.compose.material3.NavigationItemKt;
import androidx.compose.material3.NavigationRailKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlacementLambda implements Function1 {
    public final int kind;
    public final Placeable placeableA;
    public final Placeable placeableB;
    public final int offsetA;
    public final int offsetB;
    public final Placeable placeableC;
    public final int offsetC;
    public final int offsetD;
    public final int offsetE;
    public final int offsetF;

    /**
     * This parameter order differs from the order used in invoke, because offsets A and B come
     * after placeable B, and kind comes last. Kind 0 picks the bar branch, 1 picks the item
     * branch, and any other value picks the rail branch.
     */
    public PlacementLambda(Placeable placeableA, Placeable placeableB, int offsetA, int offsetB,
            Placeable placeableC, int offsetC, int offsetD, int offsetE, int offsetF, int kind) {
        this.kind = kind;
        this.placeableA = placeableA;
        this.placeableB = placeableB;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.placeableC = placeableC;
        this.offsetC = offsetC;
        this.offsetD = offsetD;
        this.offsetE = offsetE;
        this.offsetF = offsetF;
    }

    /**
     * This order matches the argument order in invoke, with each placeable followed by its two
     * offsets. Kind is fixed to 1, the item branch.
     */
    public PlacementLambda(Placeable placeableA, int offsetA, int offsetB,
            Placeable placeableB, int offsetC, int offsetD, Placeable placeableC,
            int offsetE, int offsetF) {
        this.kind = 1;
        this.placeableA = placeableA;
        this.offsetA = offsetA;
        this.offsetB = offsetB;
        this.placeableB = placeableB;
        this.offsetC = offsetC;
        this.offsetD = offsetD;
        this.placeableC = placeableC;
        this.offsetE = offsetE;
        this.offsetF = offsetF;
    }

    @Override
    public final Object invoke(Object scope) {
        // The scope is cast inside each branch, so an argument that is not a PlacementScope throws
        // ClassCastException.
        switch (this.kind) {
            case 0: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return NavigationBarKt.h(
                        this.placeableA,
                        this.offsetA,
                        this.offsetB,
                        this.placeableB,
                        this.offsetC,
                        this.offsetD,
                        this.placeableC,
                        this.offsetE,
                        this.offsetF,
                        placementScope);
            }
            case 1: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return NavigationItemKt.g(
                        this.placeableA,
                        this.offsetA,
                        this.offsetB,
                        this.placeableB,
                        this.offsetC,
                        this.offsetD,
                        this.placeableC,
                        this.offsetE,
                        this.offsetF,
                        placementScope);
            }
            default: {
                Placeable.PlacementScope placementScope = (Placeable.PlacementScope) scope;
                return NavigationRailKt.f(
                        this.placeableA,
                        this.offsetA,
                        this.offsetB,
                        this.placeableB,
                        this.offsetC,
                        this.offsetD,
                        this.placeableC,
                        this.offsetE,
                        this.offsetF,
                        placementScope);
            }
        }
    }
}
