/*
 * Defers a call to one of two sheet factories. Both receive the same sheet state and the three
 * animation specs, in the order they were given. Kind 0 goes to the scaffold variant and every
 * other kind to the modal variant. The result comes back typed only as Object.
 */
package unnamed;

import androidx.compose.animation.core.FiniteAnimationSpec;
import androidx.compose.material3.BottomSheetScaffoldKt;
import androidx.compose.material3.ModalBottomSheetKt;
import androidx.compose.material3.SheetState;

import kotlin.jvm.functions.Function0;

public final class BottomSheetContent implements Function0 {
    // selects which sheet implementation invoke() forwards to
    public final int kind;
    public final SheetState sheetState;
    public final FiniteAnimationSpec firstSpec;
    public final FiniteAnimationSpec secondSpec;
    public final FiniteAnimationSpec thirdSpec;

    public BottomSheetContent(SheetState sheetState, FiniteAnimationSpec firstSpec, FiniteAnimationSpec secondSpec, FiniteAnimationSpec thirdSpec, int kind) {
        this.kind = kind;
        this.sheetState = sheetState;
        this.firstSpec = firstSpec;
        this.secondSpec = secondSpec;
        this.thirdSpec = thirdSpec;
    }

    @Override
    public final Object invoke() {
        // Case 0 has no body and drops out of the switch to the scaffold call below. Negative
        // kinds and kinds above 0 take the default branch.
        switch (this.kind) {
            default: {
                return ModalBottomSheetKt.d(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
            }
            case 0: 
        }
        return BottomSheetScaffoldKt.c(this.sheetState, this.firstSpec, this.secondSpec, this.thirdSpec);
    }
}
