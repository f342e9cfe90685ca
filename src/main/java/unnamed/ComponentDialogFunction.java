/*
 * Holds a ComponentDialog and runs one of two static helpers on it when invoked: kind 0 leaves the
 * switch and calls ComponentDialog.a, while any other kind calls ComponentDialog.c from the
 * default branch.
 */
package unnamed;

import androidx.activity.ComponentDialog;

import kotlin.jvm.functions.Function0;

public final class ComponentDialogFunction
implements Function0 {
    public final int kind;
    public final ComponentDialog dialog;

    public ComponentDialogFunction(ComponentDialog componentDialog, int n) {
        this.kind = n;
        this.dialog = componentDialog;
    }

    @Override
    public final Object invoke() {
        int n = this.kind;
        ComponentDialog componentDialog = this.dialog;
        switch (n) {
            default: {
                return ComponentDialog.c(componentDialog);
            }
            case 0: 
        }
        return ComponentDialog.a(componentDialog);
    }
}
