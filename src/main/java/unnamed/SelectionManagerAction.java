/*
 * Binds a TextFieldSelectionManager to one of eight selection functions and exposes it as a
 * zero-argument callback. Variants 0 to 4 call TextFieldSelectionManagerKt, 5 and 6 call
 * TextFieldSelectionManager_androidKt, and any other value calls
 * TextFieldSelectionManager_androidKt.b. Each call receives only the stored manager, and its
 * result is returned unchanged.
 */
package unnamed;

import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.foundation.text.selection.TextFieldSelectionManagerKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;

public final class SelectionManagerAction implements Function0 {

    public final int variant;
    /**
     * Shared by every variant and never replaced, so all calls made through one instance act on
     * the same manager.
     */
    public final TextFieldSelectionManager manager;

    public SelectionManagerAction(TextFieldSelectionManager textFieldSelectionManager, int i) {
        this.variant = i;
        this.manager = textFieldSelectionManager;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        TextFieldSelectionManager textFieldSelectionManager = this.manager;
        switch (this.variant) {
            case 0:
                // The variant order does not follow the method letters: 0 maps to f, 1 to a, 2 to
                // e, 3 to d and 4 to b.
                return TextFieldSelectionManagerKt.f(textFieldSelectionManager);
            case 1:
                return TextFieldSelectionManagerKt.a(textFieldSelectionManager);
            case 2:
                return TextFieldSelectionManagerKt.e(textFieldSelectionManager);
            case 3:
                return TextFieldSelectionManagerKt.d(textFieldSelectionManager);
            case 4:
                return TextFieldSelectionManagerKt.b(textFieldSelectionManager);
            case 5:
                return TextFieldSelectionManager_androidKt.h(textFieldSelectionManager);
            case 6:
                return TextFieldSelectionManager_androidKt.e(textFieldSelectionManager);
            default:
                return TextFieldSelectionManager_androidKt.b(textFieldSelectionManager);
        }
    }
}
