/*
 * Adapts a SheetState and a dismiss callback to a one-argument Kotlin function that receives a
 * Throwable; each invoke passes the stored pair and that Throwable to ModalBottomSheetKt.q for
 * kind 0 or ModalBottomSheetKt.k for any other kind.
 */
package unnamed;

import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class ModalSheetFailureHandler implements Function1 {
    // Selects which completion handler is invoked.
    public final int kind;
    public final SheetState sheetState;
    public final Function0 onDismiss;

    public ModalSheetFailureHandler(SheetState sheetState, Function0 function0, int i) {
        this.kind = i;
        this.sheetState = sheetState;
        this.onDismiss = function0;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        // The argument is cast to Throwable; a null argument passes the cast and reaches the
        // target as null.
        switch (this.kind) {
            case 0:
                return ModalBottomSheetKt.q(this.sheetState, this.onDismiss, (Throwable) obj);
            default:
                return ModalBottomSheetKt.k(this.sheetState, this.onDismiss, (Throwable) obj);
        }
    }
}
