/*
 * Function1 that, for each GraphicsLayerScope it receives, calls a BottomSheetScaffoldKt function
 * with the captured SheetState and returns its result. It uses e for variant 0 and b for any other
 * value.
 */
package unnamed;

import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.SheetState;
import androidx.compose.ui.graphics.GraphicsLayerScope;

import kotlin.jvm.functions.Function1;

public final class SheetStateLambda implements Function1 {
    public final int variant;
    public final SheetState sheetState;

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object p0) {
        switch (this.variant) {
            case 0:
                return BottomSheetScaffoldKt.e(this.sheetState, (GraphicsLayerScope) p0);
            default:
                return BottomSheetScaffoldKt.b(this.sheetState, (GraphicsLayerScope) p0);
        }
    }

    public SheetStateLambda(SheetState sheetState, int i) {
        this.variant = i;
        this.sheetState = sheetState;
    }
}
