/*
 * A zero-argument Kotlin function that keeps a CheckableButton and, when invoked, returns the
 * result of either onIconClick or onTextClick on it, decided by an integer set at construction.
 */
package unnamed;

import com.bellenor.view.widgets.CheckableButton;

import kotlin.jvm.functions.Function0;

public final class CheckableButtonSupplier implements Function0 {
    // Selects which target invoke forwards to.
    public final int kind;
    public final CheckableButton button;

    public CheckableButtonSupplier(CheckableButton button, int kind) {
        this.kind = kind;
        this.button = button;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        CheckableButton checkableButton = this.button;
        // Only kind 0 selects onIconClick; all other values go to onTextClick.
        switch (kind) {
            case 0:
                return CheckableButton.onIconClick(checkableButton);
            default:
                return CheckableButton.onTextClick(checkableButton);
        }
    }
}
