/*
 * Wraps a packed color value and a no-argument callback as a one-argument function over a
 * DrawScope. It forwards all three values to DrawerKt.v in mode 0 or to NavigationDrawerKt.h
 * otherwise.
 */
package unnamed;

import androidx.compose.material.DrawerKt;
import androidx.compose.material3.NavigationDrawerKt;
import androidx.compose.ui.graphics.drawscope.DrawScope;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

public final class DrawerScopeLambda implements Function1 {
    public final int mode;
    /**
     * Kept as a raw long and passed through unchanged; nothing here unpacks it.
     */
    public final long colorValue;
    public final Function0 onClick;

    public DrawerScopeLambda(long j, Function0 function0, int i) {
        mode = i;
        colorValue = j;
        onClick = function0;
    }

    @Override
    public final Object invoke(Object obj) {
        switch (mode) {
            case 0:
                Function0 function0 = onClick;
                DrawScope drawScope = (DrawScope) obj;
                return DrawerKt.v(colorValue, function0, drawScope);
            default:
                Function0 function02 = onClick;
                DrawScope drawScope2 = (DrawScope) obj;
                return NavigationDrawerKt.h(colorValue, function02, drawScope2);
        }
    }
}
