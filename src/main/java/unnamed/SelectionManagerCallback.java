/*
 * Routes nine different one-argument callbacks to static methods that act on a captured
 * SelectionManager. The variant, fixed at construction, decides both which target runs and what
 * type the incoming argument must be. That type is a DisposableEffectScope, Long,
 * LayoutCoordinates, FocusState, Boolean or Selection, depending on the variant.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.focus.FocusState;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class SelectionManagerCallback implements Function1 {

    public final int variant;

    public final SelectionManager selectionManager;

    public SelectionManagerCallback(SelectionManager selectionManager, int variant) {
        this.variant = variant;
        this.selectionManager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        SelectionManager selectionManager = this.selectionManager;
        // Passing an argument of the wrong type for the variant throws ClassCastException at the
        // cast.
        switch (variant) {
            case 0:
                // Case 0 is the only one that calls into SelectionContainerKt instead of
                // SelectionManager, and it still receives the same manager.
                return SelectionContainerKt.a(selectionManager, (DisposableEffectScope) obj);
            case 1:
                // Cases 1 and 2 and the default all take a Long, so any variant outside 0 to 7
                // also expects a Long.
                return SelectionManager.e(selectionManager, (Long) obj);
            case 2:
                return SelectionManager.h(selectionManager, (Long) obj);
            case 3:
                return SelectionManager.g(selectionManager, (LayoutCoordinates) obj);
            case 4:
                return SelectionManager.n(selectionManager, (FocusState) obj);
            case 5:
                return SelectionManager.o(selectionManager, (Boolean) obj);
            case 6:
                return SelectionManager.f(selectionManager, (LayoutCoordinates) obj);
            case 7:
                return SelectionManager.m(selectionManager, (Selection) obj);
            default:
                return SelectionManager.d(selectionManager, (Long) obj);
        }
    }
}
