/*
 * Lets a TextFieldMagnifierNodeImpl28 receive Density or DpSize values through one Function1
 * class. Mode 0 casts the argument to Density and every other mode casts it to DpSize. The stored
 * node goes first in both calls, and the target's result is returned.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.selection.TextFieldMagnifierNodeImpl28;
import androidx.compose.ui.unit.Density;
import androidx.compose.ui.unit.DpSize;

import kotlin.jvm.functions.Function1;

public final class MagnifierDensityCallback implements Function1 {

    public final int mode;
    public final TextFieldMagnifierNodeImpl28 magnifier;

    public MagnifierDensityCallback(TextFieldMagnifierNodeImpl28 magnifier, int mode) {
        this.mode = mode;
        this.magnifier = magnifier;
    }

    @Override
    public final Object invoke(final Object p0) {
        final int mode1 = this.mode;
        final TextFieldMagnifierNodeImpl28 magnifier1 = this.magnifier;
        // A value of the wrong kind for the mode throws ClassCastException in invoke, before the
        // node is reached.
        switch (mode1) {
            case 0: {
                return TextFieldMagnifierNodeImpl28.b(magnifier1, (Density) p0);
            }
            default: {
                return TextFieldMagnifierNodeImpl28.a(magnifier1, (DpSize) p0);
            }
        }
    }
}
