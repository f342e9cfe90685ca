/*
 * On each invoke, returns the result of one of two BasicTextKt functions applied to the captured
 * SelectionRegistrar: f for variant 0 and r for any other variant.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.selection.SelectionRegistrar;

import kotlin.jvm.functions.Function0;

public final class SelectionPositionSupplier implements Function0 {
    public final int variant;
    /**
     * Passed unchanged to the selected function, since the supplier does no work of its own.
     */
    public final SelectionRegistrar registrar;

    public SelectionPositionSupplier(SelectionRegistrar selectionRegistrar, int i) {
        this.variant = i;
        this.registrar = selectionRegistrar;
    }

    @Override
    public final Object invoke() {
        int i = this.variant;
        SelectionRegistrar selectionRegistrar = this.registrar;
        switch (i) {
            case 0:
                return BasicTextKt.f(selectionRegistrar);
            default:
                return BasicTextKt.r(selectionRegistrar);
        }
    }
}
