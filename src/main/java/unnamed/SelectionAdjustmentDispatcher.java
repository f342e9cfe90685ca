/*
 * Text selection adjustment whose only state is its selector. It delegates each adjust call to one
 * of five static functions on the SelectionAdjustment companion.
 */
package unnamed;

import androidx.compose.foundation.text.selection.Selection;
import androidx.compose.foundation.text.selection.SelectionAdjustment;
import androidx.compose.foundation.text.selection.SelectionLayout;

public final class SelectionAdjustmentDispatcher implements SelectionAdjustment {
    public final int selector;

    public SelectionAdjustmentDispatcher(int i) {
        this.selector = i;
    }

    @Override // androidx.compose.foundation.text.selection.SelectionAdjustment
    public final Selection adjust(SelectionLayout selectionLayout) {
        // The mapping is 0 to d, 1 to a, 2 to e, 3 to b, and any other value to c. The layout is
        // passed on unchanged and the result is returned as is.
        switch (this.selector) {
            case 0:
                return SelectionAdjustment.Companion.d(selectionLayout);
            case 1:
                return SelectionAdjustment.Companion.a(selectionLayout);
            case 2:
                return SelectionAdjustment.Companion.e(selectionLayout);
            case 3:
                return SelectionAdjustment.Companion.b(selectionLayout);
            default:
                return SelectionAdjustment.Companion.c(selectionLayout);
        }
    }
}
