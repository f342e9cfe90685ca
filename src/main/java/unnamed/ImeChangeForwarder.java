/*
 * Listens for input method change notifications on a text field state. Each one, with the two text
 * values and the flag, is handed to a static handler together with a captured delegate listener
 * and transformed field state.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldCharSequence;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.foundation.text.input.internal.TransformedTextFieldState;

public final class ImeChangeForwarder implements TextFieldState.NotifyImeListener {

    @Override
    public void onChange(
            final TextFieldCharSequence textFieldCharSequence,
            final TextFieldCharSequence textFieldCharSequence2,
            final boolean flag) {
        TransformedTextFieldState.c(
                delegate, transformedState, textFieldCharSequence, textFieldCharSequence2, flag);
    }

    public final TextFieldState.NotifyImeListener delegate;
    public final TransformedTextFieldState transformedState;

    /**
     * Takes the transformed state first, while the handler receives the delegate first.
     */
    public ImeChangeForwarder(
            final TransformedTextFieldState transformedState, final TextFieldState.NotifyImeListener delegate) {
        this.delegate = delegate;
        this.transformedState = transformedState;
    }

}
