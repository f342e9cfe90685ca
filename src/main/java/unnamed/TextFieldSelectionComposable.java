/*
 * Keeps a TextFieldSelectionState and an int so that invoke can pass them, with a Composer and an
 * int, to BasicTextFieldKt.d for kind 0 or BasicTextFieldKt.c for any other kind.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextFieldKt;
import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;

public final class TextFieldSelectionComposable implements Function2 {

    public final int kind;
    public final TextFieldSelectionState state;
    public final int changed;

    public TextFieldSelectionComposable(TextFieldSelectionState state, int changed, int kind) {
        this.kind = kind;
        this.state = state;
        this.changed = changed;
    }

    @Override
    public final Object invoke(Object composerArg, Object flagsArg) {
        int kind = this.kind;
        TextFieldSelectionState state = this.state;
        // The cast and the unboxing run before the switch, so both kinds fail the same way on a
        // wrong argument type.
        Composer it = (Composer) composerArg;
        int it2 = ((Integer) flagsArg).intValue();
        switch (kind) {
            case 0:
                return BasicTextFieldKt.d(state, this.changed, it, it2);
            default:
                return BasicTextFieldKt.c(state, this.changed, it, it2);
        }
    }
}
