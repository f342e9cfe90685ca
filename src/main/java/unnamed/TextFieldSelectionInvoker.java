/*
 * Holds a CoroutineScope and a Function1 for a later no-argument call. Mode 0 forwards them to
 * TextFieldSelectionManager_androidKt.g and any other mode to TextFieldSelectionState_androidKt.f,
 * in both cases with the function first and the scope second, the reverse of constructor order.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldSelectionState_androidKt;
import androidx.compose.foundation.text.selection.TextFieldSelectionManager_androidKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.CoroutineScope;

public final class TextFieldSelectionInvoker implements Function0 {

    public final int mode;
    public final CoroutineScope scope;
    public final Function1 function;

    public TextFieldSelectionInvoker(CoroutineScope coroutineScope, Function1 function, int mode) {
        this.mode = mode;
        this.scope = coroutineScope;
        this.function = function;
    }

    @Override
    public final Object invoke() {
        switch (this.mode) {
            case 0: {
                return TextFieldSelectionManager_androidKt.g(this.function, this.scope);
            }
        }
        return TextFieldSelectionState_androidKt.f(this.function, this.scope);
    }
}
