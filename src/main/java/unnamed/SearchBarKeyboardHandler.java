/*
 * Handles the keyboard action of a search field by passing the stored Function1, the
 * TextFieldState and the default action supplied by the framework to one of two SearchBarDefaults
 * helpers.
 */
package unnamed;

import androidx.compose.foundation.text.input.KeyboardActionHandler;
import androidx.compose.foundation.text.input.TextFieldState;
import androidx.compose.material3.SearchBarDefaults;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class SearchBarKeyboardHandler implements KeyboardActionHandler {
    public final int index;
    public final Function1 function;
    public final TextFieldState state;

    public SearchBarKeyboardHandler(Function1 function1, TextFieldState textFieldState, int i) {
        this.index = i;
        this.function = function1;
        this.state = textFieldState;
    }

    @Override // androidx.compose.foundation.text.input.KeyboardActionHandler
    public final void onKeyboardAction(Function0 function0) {
        // Index 0 selects n and any other index selects f; the default action is handed on, so
        // whether it runs is left to the helper.
        switch (this.index) {
            case 0:
                SearchBarDefaults.n(this.function, this.state, function0);
                return;
            default:
                SearchBarDefaults.f(this.function, this.state, function0);
                return;
        }
    }
}
