/*
 * Two-argument lambda whose captured object is cast differently per kind. invoke treats size as a
 * material3 SheetState for kind 0, a Function3 for kind 1, a material BottomSheetState for kind 2,
 * or a Density otherwise. It passes that object with value and both arguments to the target. Kinds
 * 0 and 2 expect an IntSize and Constraints, kind 1 a Composer and Integer, and the rest two
 * Floats. Pairing a kind with the wrong object throws ClassCastException only when invoke runs.
 */
package unnamed;

import androidx.compose.material.BottomSheetState;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.unit.Constraints;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.IntSize;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

// Shared two-argument lambda over a captured object and float; the kind picks the target.
public final class SheetSizeLambda implements Function2<Object, Object, Object> {
    public final int kind;

    public final float value;
    public final Object size;

    public SheetSizeLambda(float value, int kind, Object size) {
        this.kind = kind;
        this.value = value;
        this.size = size;
    }

    @Override
    public final Object invoke(Object i1, Object i2) {
        switch (kind) {
            case 0:
                return BottomSheetScaffoldKt.j((SheetState) size, value, (IntSize) i1, (Constraints) i2);
            case 1:
                return androidx.compose.material.BottomSheetScaffoldKt.a((Function3) size, value, (Composer) i1, (Integer) i2);
            case 2:
                return androidx.compose.material.BottomSheetScaffoldKt.e((BottomSheetState) size, value, (IntSize) i1, (Constraints) i2);
            default:
                return CarouselKt.l((Density) size, value, (Float) i1, (Float) i2);
        }
    }
}
