/*
 * Exposes a movable content as a four-argument Kotlin function. The first two arguments are
 * forwarded as given, the third is cast to a Composer and the fourth is unboxed to an int. One of
 * two helpers then runs, chosen by the fixed index.
 */
package unnamed;

import androidx.compose.runtime.Composer;
import androidx.compose.runtime.MovableContent;
import androidx.compose.runtime.MovableContentKt;

import kotlin.jvm.functions.Function4;

public final class MovableContentDispatcher implements Function4 {
    public final int caseIndex;
    public final MovableContent content;

    public MovableContentDispatcher(MovableContent content, int i) {
        this.caseIndex = i;
        this.content = content;
    }

    @Override
    public final Object invoke(Object p, Object state, Object composer, Object flags) {
        int i = caseIndex;
        MovableContent content = this.content;
        Composer composer2 = (Composer)composer;
        // Unboxing happens before the switch, so a null or non-Integer flags argument throws no
        // matter which index was chosen.
        int i2 = (Integer)flags;
        switch (i) {
            case 0:
                return MovableContentKt.m(content, p, state, composer2, i2);
            default:
                return MovableContentKt.e(content, p, state, composer2, i2);
        }
    }
}
