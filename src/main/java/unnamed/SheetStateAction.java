/*
 * Pairs a bottom sheet state with a coroutine scope. When invoked with no arguments, it runs one
 * of two BottomSheetScaffoldKt helpers on that pair and returns their boolean result boxed.
 */
package unnamed;

import androidx.compose.material.BottomSheetScaffoldKt;
import androidx.compose.material.BottomSheetState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

public final class SheetStateAction implements Function0 {
    /**
     * 0 selects BottomSheetScaffoldKt.k. Any other value selects BottomSheetScaffoldKt.f.
     */
    public final int variant;
    public final BottomSheetState sheetState;
    public final CoroutineScope scope;

    public SheetStateAction(BottomSheetState bottomSheetState, CoroutineScope coroutineScope, int i) {
        this.variant = i;
        this.sheetState = bottomSheetState;
        this.scope = coroutineScope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        int variant = this.variant;
        CoroutineScope coroutineScope = this.scope;
        BottomSheetState bottomSheetState = this.sheetState;
        switch (variant) {
            case 0:
                result = BottomSheetScaffoldKt.k(bottomSheetState, coroutineScope);
                break;
            default:
                result = BottomSheetScaffoldKt.f(bottomSheetState, coroutineScope);
                break;
        }
        // Boxing is required because Function0 returns Object. Boolean.valueOf hands back the
        // shared TRUE or FALSE instance.
        return Boolean.valueOf(result);
    }
}
