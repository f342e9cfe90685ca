/*
 * Holds a snackbar's content slot, action slot and a boolean so one of three Material snackbar
 * helpers can be called later with a Composer and an int. Variants 0 and 1 pick two of them and
 * any other value the third; all three take the same five arguments in the same order. Nothing is
 * computed here, and the int argument is unboxed, so it must be non-null.
 */
package unnamed;

import androidx.compose.material.SnackbarKt;

import kotlin.jvm.functions.Function2;

public final class SnackbarFunction2Dispatcher implements Function2 {
    public final int variant;
    public final Function2 content;
    public final Function2 action;
    public final boolean inverted;

    public SnackbarFunction2Dispatcher(Function2 content, Function2 action, boolean inverted, int i) {
        this.variant = i;
        this.content = content;
        this.action = action;
        this.inverted = inverted;
    }

    @Override
    public final Object invoke(Object p1, Object p2) {
        switch (this.variant) {
            case 0:
                return SnackbarKt.i(this.content, this.action, this.inverted, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            case 1:
                return SnackbarKt.b(this.content, this.action, this.inverted, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
            default:
                return SnackbarKt.h(this.content, this.action, this.inverted, (androidx.compose.runtime.Composer) p1, ((Integer) p2).intValue());
        }
    }
}
