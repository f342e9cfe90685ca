/*
 * Adapts a stored double into a DoubleFunction: each invoke passes that double and the argument to
 * one of two static Rgb calls, picked by $id.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class ColorSpaceDoubleFunction implements DoubleFunction {
    /**
     * Passed as the first argument to whichever call $id selects. It is fixed at construction.
     */
    public final double $gamma;
    // Selects which wrapped call is run.
    public final int $id;

    public ColorSpaceDoubleFunction(double d, int i) {
        this.$id = i;
        this.$gamma = d;
    }

    @Override
    public final double invoke(double d) {
        switch (this.$id) {
            case 0:
                return Rgb.c(this.$gamma, d);
            default:
                return Rgb.i(this.$gamma, d);
        }
    }
}
