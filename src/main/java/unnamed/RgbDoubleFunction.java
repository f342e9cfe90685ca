/*
 * Exposes one of two static Rgb helpers as a DoubleFunction bound to a fixed Rgb, so callers pass
 * only the double. Index 0 selects a and any other value selects d.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;

public final class RgbDoubleFunction implements DoubleFunction {
    public final int index;
    public final Rgb rgb;

    public RgbDoubleFunction(Rgb rgb2, int n) {
        this.index = n;
        this.rgb = rgb2;
    }

    @Override
    public final double invoke(double d) {
        Rgb rgb2 = this.rgb;
        switch (this.index) {
            case 0: {
                return Rgb.a(rgb2, d);
            }
        }
        return Rgb.d(rgb2, d);
    }
}
