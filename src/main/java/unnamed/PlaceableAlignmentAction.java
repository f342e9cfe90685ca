/*
 * Captures a Placeable and an int and, when invoked with a placement scope, passes them to one of
 * four layout helpers chosen by the fixed variant. Every branch calls its helper with the same
 * argument order: placeable, int, scope.
 */
package unnamed;

import androidx.compose.material.BottomNavigationKt;
import androidx.compose.material.ProgressIndicatorKt;
import androidx.compose.material3.internal.AccessibilityUtilKt;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class PlaceableAlignmentAction implements Function1 {
    // Selects which target invoke() delegates to.
    public final int variant;
    public final Placeable placeable;
    public final int flags;

    /**
     * Parameter order is flags, variant, placeable, unlike the field order; the two ints sit side
     * by side, so swapping them compiles and silently selects a different branch.
     */
    public PlaceableAlignmentAction(int flags, int variant, Placeable placeable) {
        this.variant = variant;
        this.placeable = placeable;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1) {
        // Cases 0 to 2 are listed; 3 or any other value uses the ProgressIndicatorKt helper.
        switch (this.variant) {
            case 0: {
                int flags = this.flags;
                Placeable placeable = this.placeable;
                // p1 must be a Placeable.PlacementScope, or the cast throws ClassCastException.
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return AccessibilityUtilKt.e(placeable, flags, scope);
            }
            case 1: {
                int flags = this.flags;
                Placeable placeable = this.placeable;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return AccessibilityUtilKt.b(placeable, flags, scope);
            }
            case 2: {
                int flags = this.flags;
                Placeable placeable = this.placeable;
                Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
                return BottomNavigationKt.g(placeable, flags, scope);
            }
        }
        int flags = this.flags;
        Placeable placeable = this.placeable;
        Placeable.PlacementScope scope = (Placeable.PlacementScope) p1;
        return ProgressIndicatorKt.q(placeable, flags, scope);
    }
}
