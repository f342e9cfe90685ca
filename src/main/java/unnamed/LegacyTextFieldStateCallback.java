/*
 * Binds one LegacyTextFieldState and routes each single callback value, together with that state,
 * to one of five targets chosen by kind. The type the value must have depends on kind: Boolean for
 * 0, LayoutCoordinates for 1, TextFieldValue for 2, and ImeAction for 3 and every other value.
 */
package unnamed;

import androidx.compose.foundation.text.CoreTextFieldKt;
import androidx.compose.foundation.text.LegacyTextFieldState;
import androidx.compose.ui.layout.LayoutCoordinates;
import androidx.compose.ui.text.input.ImeAction;
import androidx.compose.ui.text.input.TextFieldValue;

import kotlin.jvm.functions.Function1;

/**
 * Callback bound to a text field state, selected by {@code kind}.
 */
public final class LegacyTextFieldStateCallback
implements Function1 {
    public final int kind;
    public final LegacyTextFieldState state;

    public LegacyTextFieldStateCallback(LegacyTextFieldState legacyTextFieldState, int kind) {
        this.kind = kind;
        this.state = legacyTextFieldState;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        LegacyTextFieldState legacyTextFieldState = this.state;
        switch (kind) {
            default: {
                // Kind 3 and every unlisted kind both expect an ImeAction but call different
                // targets (c and b), so the selector alone decides which one runs, not the value's
                // type.
                return LegacyTextFieldState.b(legacyTextFieldState, (ImeAction)value);
            }
            case 3: {
                return LegacyTextFieldState.c(legacyTextFieldState, (ImeAction)value);
            }
            case 2: {
                return LegacyTextFieldState.a(legacyTextFieldState, (TextFieldValue)value);
            }
            case 1: {
                return CoreTextFieldKt.h(legacyTextFieldState, (LayoutCoordinates)value);
            }
            // Kind 0 exits the switch with no body and uses the Boolean target below.
            case 0: 
        }
        return CoreTextFieldKt.q(legacyTextFieldState, (Boolean)value);
    }
}
