/*
 * Lets a Compose text SelectionManager act as a no-argument Kotlin function. invoke passes the
 * held manager to one of ten static targets spread across four classes, chosen by the selector set
 * at construction, and returns the target's result unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.SelectionContainerKt;
import androidx.compose.foundation.text.selection.SelectionManager;
import androidx.compose.foundation.text.selection.SelectionManagerKt;
import androidx.compose.foundation.text.selection.SelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction2 implements Function0 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final SelectionManager manager;

    public SelectionManagerAction2(SelectionManager selectionManager, int id) {
        this.id = id;
        this.manager = selectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        SelectionManager selectionManager = this.manager;
        // Selectors 0 and 1 go to SelectionContainerKt, 2 to 4 to SelectionManager, and 5 and 6 to
        // SelectionManagerKt. Selectors 7 and above go to SelectionManager_androidKt.
        switch (id) {
            case 0:
                return SelectionContainerKt.h(selectionManager);
            case 1:
                return SelectionContainerKt.c(selectionManager);
            case 2:
                return SelectionManager.l(selectionManager);
            case 3:
                return SelectionManager.i(selectionManager);
            case 4:
                return SelectionManager.a(selectionManager);
            case 5:
                return SelectionManagerKt.c(selectionManager);
            case 6:
                return SelectionManagerKt.a(selectionManager);
            case 7:
                return SelectionManager_androidKt.i(selectionManager);
            case 8:
                return SelectionManager_androidKt.g(selectionManager);
            // Reached by selector 9 and by any value outside 0 to 8, such as -1 or 12.
            default:
                return SelectionManager_androidKt.a(selectionManager);
        }
    }
}
