/*
 * Wraps a SelectionManager, a SelectionRegistrarImpl and a content function into one Function2.
 * Given a Composer and a boxed Integer, it calls SelectionContainerKt.k for index 0 or
 * SelectionContainerKt.d for index 1. The two constructors differ only in parameter order, and
 * that order alone decides which target runs.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionRegistrarImpl;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class SelectionContainerLambda implements Function2 {
    /**
     * Only 0 or 1 can be set, by the first and second constructor respectively; both targets take
     * the same arguments in the same order.
     */
    public final int switchIndex;
    public final SelectionManager manager;
    public final SelectionRegistrarImpl registrar;
    public final Function2 content;

    public SelectionContainerLambda(SelectionManager selectionManager, SelectionRegistrarImpl selectionRegistrarImpl, Function2 content) {
        this.switchIndex = 0;
        this.manager = selectionManager;
        this.registrar = selectionRegistrarImpl;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        int index = this.switchIndex;
        SelectionManager selectionManager = this.manager;
        Function2 content = this.content;
        SelectionRegistrarImpl selectionRegistrarImpl = this.registrar;

        Composer composer = (Composer) p1;
        // Unboxed before the switch, so a null second argument throws NullPointerException
        // whichever branch is chosen.
        int intValue = ((Integer) p2).intValue();
        switch (index) {
            case 0:
                return SelectionContainerKt.k(selectionManager, selectionRegistrarImpl, content, composer, intValue);
            default:
                return SelectionContainerKt.d(selectionManager, selectionRegistrarImpl, content, composer, intValue);
        }
    }

    /**
     * Same fields as the first constructor but with the registrar first; choosing this parameter
     * order sets index 1.
     */
    public SelectionContainerLambda(SelectionRegistrarImpl selectionRegistrarImpl, Function2 content, SelectionManager selectionManager) {
        this.switchIndex = 1;
        this.registrar = selectionRegistrarImpl;
        this.content = content;
        this.manager = selectionManager;
    }
}
