/*
 * Turns a Density into a one-argument function whose input type depends on variant. Variants 0, 1
 * and 2, and every value other than 0 to 3, expect a Float. These forward to the bottom drawer,
 * bottom sheet, modal bottom sheet and swipe-to-dismiss helpers. Variant 3 expects a
 * FontVariation.Setting instead.
 */
package unnamed;

import androidx.compose.material.BottomDrawerState;
import androidx.compose.material.BottomSheetState;
import androidx.compose.material.ModalBottomSheetState;
import androidx.compose.material3.SwipeToDismissBoxDefaults;
import androidx.compose.ui.text.font.FontVariation;
import androidx.compose.ui.text.font.PlatformFontVariationSettings_androidKt;
import androidx.compose.ui.unit.Density;

import kotlin.jvm.functions.Function1;

public final class DensityFunctionAdapter implements Function1 {
    public final int variant;
    public final Density density;

    public DensityFunctionAdapter(Density density, int variant) {
        this.variant = variant;
        this.density = density;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p1) {
        // The cast happens inside each branch, so passing the wrong input type for the chosen
        // variant throws a ClassCastException only at call time.
        switch (this.variant) {
            case 0:
                return BottomDrawerState.b(this.density, (Float) p1);
            case 1:
                return BottomSheetState.a(this.density, (Float) p1);
            case 2:
                return ModalBottomSheetState.b(this.density, (Float) p1);
            case 3:
                // The one branch that does not take a Float, so an adapter built with 3 must be
                // fed font variation settings.
                return PlatformFontVariationSettings_androidKt.a(this.density, (FontVariation.Setting) p1);
            default:
                return SwipeToDismissBoxDefaults.a(this.density, (Float) p1);
        }
    }
}
