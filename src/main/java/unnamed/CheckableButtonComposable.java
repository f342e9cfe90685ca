/*
 * Implements a Compose content lambda of (Composer, changed flags) bound to one CheckableButton;
 * invoke() picks one of four static CheckableButton content functions by id and passes the button,
 * composer and flags through.
 */
package unnamed;

import androidx.compose.runtime.Composer;

import com.bellenor.view.widgets.CheckableButton;

import kotlin.jvm.functions.Function2;

public final class CheckableButtonComposable implements Function2 {
    public final int id;
    public final CheckableButton input0;

    public CheckableButtonComposable(CheckableButton checkableButton, int id) {
        this.id = id;
        this.input0 = checkableButton;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object composer, Object changed) {
        // The changed argument must be a boxed Integer: null throws NullPointerException on
        // unboxing and any other type throws ClassCastException, before id is looked at.
        int changedValue = ((Integer) changed).intValue();
        switch (this.id) {
            case 0:
                return CheckableButton.checkableContent(this.input0, (Composer) composer, changedValue);
            case 1:
                return CheckableButton.iconContent(this.input0, (Composer) composer, changedValue);
            case 2:
                return CheckableButton.checkedIconContent(this.input0, (Composer) composer, changedValue);
            default:
                return CheckableButton.composeContent(this.input0, (Composer) composer, changedValue);
        }
    }
}
