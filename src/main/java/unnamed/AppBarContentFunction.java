/*
 * Holds a window insets value, padding values and a three-argument content lambda, and exposes
 * them as a two-argument function called with a composer and a change mask. invoke() passes the
 * three stored values and both call arguments to one of two AppBarKt targets, chosen by kind.
 */
package unnamed;

import androidx.compose.foundation.layout.PaddingValues;
import androidx.compose.foundation.layout.WindowInsets;
import androidx.compose.material.AppBarKt;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class AppBarContentFunction implements Function2 {
    // Selects which target invoke() forwards to.
    public final int kind;
    public final WindowInsets windowInsets;
    public final PaddingValues paddingValues;
    public final Function3 content;

    public AppBarContentFunction(WindowInsets windowInsets, PaddingValues paddingValues, Function3 content, int kind) {
        this.kind = kind;
        this.windowInsets = windowInsets;
        this.paddingValues = paddingValues;
        this.content = content;
    }

    @Override
    public final Object invoke(Object composer, Object changed) {
        // Only 0 picks AppBarKt.c, and every other value, negative ones included, falls to
        // AppBarKt.g.
        switch (this.kind) {
            case 0:
                // changed arrives boxed and is unboxed with intValue(), so a null second argument
                // throws NullPointerException and a non-Integer one throws ClassCastException.
                return AppBarKt.c(this.windowInsets, this.paddingValues, this.content, (Composer) composer, ((Integer) changed).intValue());
            default:
                return AppBarKt.g(this.windowInsets, this.paddingValues, this.content, (Composer) composer, ((Integer) changed).intValue());
        }
    }
}
