/*
 * Adapts captured MovableContent to a five-argument Function5. The first three arguments pass
 * through untyped, the fourth is cast to Composer and the fifth is unboxed to an int. Kind 0
 * selects MovableContentKt.j and any other kind selects l.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function5;

public final class MovableContentLambda3 implements Function5 {
    public final int kind;
    public final MovableContent content;

    public MovableContentLambda3(MovableContent content, int kind) {
        this.kind = kind;
        this.content = content;
    }

    @Override
    public final Object invoke(Object first, Object second, Object third, Object fourth, Object fifth) {
        switch (this.kind) {
            case 0: {
                Composer composer = (Composer) fourth;
                int changed = ((Integer) fifth).intValue();
                return MovableContentKt.j(this.content, first, second, third, composer, changed);
            }
            default: {
                Composer composer = (Composer) fourth;
                int changed = ((Integer) fifth).intValue();
                return MovableContentKt.l(this.content, first, second, third, composer, changed);
            }
        }
    }
}
