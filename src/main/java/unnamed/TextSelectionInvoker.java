package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager;
import androidx.compose.runtime.DisposableEffectScope;
import androidx.compose.ui.layout.LayoutCoordinates;

import kotlin.jvm.functions.Function1;

public final class TextSelectionInvoker implements Function1 {
    public final int caseIndex;
    public final TextFieldSelectionManager selectionManager;

    public TextSelectionInvoker(TextFieldSelectionManager manager, int caseIndex) {
        this.caseIndex = caseIndex;
        this.selectionManager = manager;
    }

    @Override
    public final Object invoke(Object arg) {
                int i = this.caseIndex;
                TextFieldSelectionManager manager = this.selectionManager;
                // Each branch casts for itself, so an argument of the other type fails there with
                // a ClassCastException.
                switch (i) {
                               case 0: {
                        return 
               CoreTextFieldKt.t(manager, (DisposableEffectScope) arg);

                               }

            default: {
                        return 
               TextFieldSelectionManager.b(manager, (LayoutCoordinates) arg);

                               }
        }
    }
}
