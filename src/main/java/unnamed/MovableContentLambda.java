/*
 * Turns a captured Function6 into a three-argument function. It casts the incoming arguments to an
 * Object[] of parameters, a Composer and a boxed changed-flag int, then forwards them with the
 * Function6 to MovableContentKt.d for kind 0 or MovableContentKt.n for any other kind.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function3;
import kotlin.jvm.functions.Function6;

public final class MovableContentLambda implements Function3 {
    public final int kind;
    public final Function6 content;

    public MovableContentLambda(Function6 content, int index) {
        this.kind = index;
        this.content = content;
    }

    @Override
    public final Object invoke(Object params, Object composer, Object changed) {
        switch (this.kind) {
            case 0:
                // Calling intValue on a null changed argument throws NullPointerException.
                return MovableContentKt.d(this.content, (Object[]) params, (Composer) composer, ((Integer) changed).intValue());
            default:
                return MovableContentKt.n(this.content, (Object[]) params, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
