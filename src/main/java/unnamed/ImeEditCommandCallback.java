/*
 * Applies one of two ImeEditCommand_androidKt edits to a TextFieldBuffer using two stored ints and
 * an ImeEditCommandScope. Which edit runs is set by the constructor: (scope, one, two) sets id 0
 * and calls d, while (one, two, scope) sets id 1 and calls c. Both paths pass the ints and scope
 * in the same order, so only the constructor's parameter order tells them apart.
 */
package unnamed;

import androidx.compose.foundation.text.input.TextFieldBuffer;
import androidx.compose.foundation.text.input.internal.ImeEditCommandScope;
import androidx.compose.foundation.text.input.internal.ImeEditCommand_androidKt;

import kotlin.jvm.functions.Function1;

// Text buffer callback; the constructor used selects which edit command runs
public final class ImeEditCommandCallback implements Function1 {
    public final int id;
    public final int one;
    public final int two;
    public final ImeEditCommandScope scope;

    /**
     * Parameter order int, int, scope selects id 1; calling the other constructor instead silently
     * changes which edit runs.
     */
    public ImeEditCommandCallback(int one, int two, ImeEditCommandScope scope) {
        this.id = 1;
        this.one = one;
        this.two = two;
        this.scope = scope;
    }

    @Override
    public final Object invoke(Object p1) {
        var lambda = this;
        final var id = lambda.id;
        return switch (id) {
            case 0 -> {
                final var scope = lambda.scope;
                final var one = lambda.one;
                final var two = lambda.two;
                // p1 must be the TextFieldBuffer being edited; the edit method's result is
                // returned unchanged.
                yield ImeEditCommand_androidKt.d(one, two, scope, (TextFieldBuffer)p1);
            }
            default -> {
                final var scope = lambda.scope;
                final var one = lambda.one;
                final var two = lambda.two;
                yield ImeEditCommand_androidKt.c(one, two, scope, (TextFieldBuffer)p1);
            }
        };
    }

    public ImeEditCommandCallback(ImeEditCommandScope scope, int one, int two) {
        this.id = 0;
        this.scope = scope;
        this.one = one;
        this.two = two;
    }
}
