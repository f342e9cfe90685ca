/*
 * Binds one TextFieldSelectionState to a zero-argument callback and, on invoke, passes it to one
 * of nine static functions chosen by a fixed selector. Cases 0 to 2 target BasicTextFieldKt, 3 to
 * 5 target TextFieldSelectionState itself, and 6 onward target the Android-specific selection
 * helpers.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;

import kotlin.jvm.functions.Function0;

public final class TextSelectionAction implements Function0 {
    /**
     * Every value from 8 up and every negative value takes the default branch.
     */
    public final int selector;
    public final TextFieldSelectionState state;

    public TextSelectionAction(TextFieldSelectionState textFieldSelectionState, int i) {
        this.selector = i;
        this.state = textFieldSelectionState;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        TextFieldSelectionState textFieldSelectionState = this.state;
        switch (i) {
            case 0:
                return BasicTextFieldKt.e(textFieldSelectionState);
            case 1:
                return BasicTextFieldKt.k(textFieldSelectionState);
            case 2:
                return BasicTextFieldKt.m(textFieldSelectionState);
            case 3:
                return TextFieldSelectionState.g(textFieldSelectionState);
            case 4:
                return TextFieldSelectionState.k(textFieldSelectionState);
            case 5:
                return TextFieldSelectionState.c(textFieldSelectionState);
            case 6:
                return TextFieldSelectionState_androidKt.a(textFieldSelectionState);
            case 7:
                return TextFieldSelectionState_androidKt.c(textFieldSelectionState);
            default:
                return TextFieldSelectionState_androidKt.e(textFieldSelectionState);
        }
    }
}
