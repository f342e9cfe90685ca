/*
 * A one-argument Kotlin function that captures a start and an end offset and, given a
 * TextFieldBuffer, calls one of two helpers with those offsets and the buffer, selected by an
 * integer passed to the constructor.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

public final class ImeEditCommandFunction implements Function1 {
    // Selects which target invoke forwards to.
    public final int kind;
    /**
     * Both offsets are stored as given and passed on unchecked, in start-then-end order.
     */
    public final int start;
    public final int end;

    public ImeEditCommandFunction(int start, int end, int kind) {
        this.kind = kind;
        this.start = start;
        this.end = end;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return ImeEditCommand_androidKt.e(this.start, this.end, (TextFieldBuffer) obj);
            default:
                return ImeEditCommand_androidKt.f(this.start, this.end, (TextFieldBuffer) obj);
        }
    }
}
