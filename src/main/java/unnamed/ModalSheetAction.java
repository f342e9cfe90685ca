/*
 * Wraps a ModalBottomSheetState and a CoroutineScope as a zero-argument callback that runs one of
 * four ModalBottomSheetKt functions, selected by the variant. Both values are fixed at
 * construction and passed to the chosen call in the same order each time.
 */
package unnamed;

import androidx.compose.material.ModalBottomSheetKt;
import androidx.compose.material.ModalBottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class ModalSheetAction implements Function0 {

    public final int variant;
    public final ModalBottomSheetState sheetState;
    public final CoroutineScope scope;

    public ModalSheetAction(ModalBottomSheetState modalBottomSheetState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.sheetState = modalBottomSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        CoroutineScope coroutineScope = this.scope;
        ModalBottomSheetState modalBottomSheetState = this.sheetState;
        // Variants 0 to 2 yield a primitive boolean, which becomes a boxed Boolean when returned
        // as Object. The default returns the call's result directly without going through this
        // variable.
        boolean result;
        switch (this.variant) {
            case 0:
                result = ModalBottomSheetKt.i(modalBottomSheetState, coroutineScope);
                break;
            case 1:
                result = ModalBottomSheetKt.c(modalBottomSheetState, coroutineScope);
                break;
            case 2:
                result = ModalBottomSheetKt.g(modalBottomSheetState, coroutineScope);
                break;
            default:
                // Handles 3 and any other value, and returns before the shared return below.
                return ModalBottomSheetKt.h(modalBottomSheetState, coroutineScope);
        }
        return result;
    }
}
