/*
 * Adapts a Compose MovableContent to a six-argument Kotlin function. The first four arguments pass
 * through unchanged, the fifth is cast to Composer and the sixth is unboxed to int.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function6;

public final class MovableContentLambda2 implements Function6 {
    /**
     * Read in invoke: 0 forwards to MovableContentKt.o, and any other value forwards to
     * MovableContentKt.c.
     */
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda2(MovableContent movableContent, int i) {
        this.kind = i;
        this.content = movableContent;
    }

    @Override // kotlin.jvm.functions.Function6
    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4, Object obj5, Object obj6) {
        int i = this.kind;
        MovableContent movableContent = this.content;
        switch (i) {
            case 0:
                // A null sixth argument throws NullPointerException when it is unboxed, and a
                // non-Integer one throws ClassCastException.
                return MovableContentKt.o(movableContent, obj, obj2, obj3, obj4, (Composer) obj5, ((Integer) obj6).intValue());
            default:
                return MovableContentKt.c(movableContent, obj, obj2, obj3, obj4, (Composer) obj5, ((Integer) obj6).intValue());
        }
    }
}
