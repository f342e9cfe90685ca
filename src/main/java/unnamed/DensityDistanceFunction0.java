/*
 * Function0 that computes a float from a stored Density by calling one of ten density-based
 * helpers on Compose anchored-drag, drawer, sheet, dismiss and navigation-rail state types. The
 * index picks the helper.
 */
package unnamed;

import androidx.compose.foundation.gestures.AnchoredDraggableKt;
import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.ModalWideNavigationRailState;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.SwipeToDismissBoxState;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function0;

public final class DensityDistanceFunction0
implements Function0 {
    public final int index;
    public final Density density;

    public DensityDistanceFunction0(Density density, int n) {
        this.index = n;
        this.density = density;
    }

    @Override
    public final Object invoke() {
        // Assigned in every branch, so the compiler accepts its use after the switch.
        float distance;
        // Indexes 0 through 8 each map to their own case; any other value, such as 9 or -1, uses
        // the SwipeToDismissBoxState helper.
        switch (this.index) {
            default: {
                distance = SwipeToDismissBoxState.b(this.density);
                break;
            }
            case 8: {
                distance = ((SheetState.Companion)null).d(this.density);
                break;
            }
            case 7: {
                distance = ((SheetState.Companion)null).b(this.density);
                break;
            }
            case 6: {
                distance = SheetState.d(this.density);
                break;
            }
            case 5: {
                distance = SheetState.f(this.density);
                break;
            }
            case 4: {
                distance = ModalWideNavigationRailState.c(this.density);
                break;
            }
            case 3: {
                distance = ModalBottomSheetState.a(this.density);
                break;
            }
            case 2: {
                distance = BottomSheetState.b(this.density);
                break;
            }
            case 1: {
                distance = BottomDrawerState.c(this.density);
                break;
            }
            case 0: {
                distance = AnchoredDraggableKt.d(this.density);
                break;
            }
        }
        // Auto-boxed to Float here because Function0 returns Object.
        return distance;
    }
}
