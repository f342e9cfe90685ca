/*
 * Turns a TransferParameters value into a DoubleFunction by pairing it with one of eight
 * Rgb.Companion members chosen by classId. Each call to invoke passes the parameters and the input
 * double to that member and returns its double result unchanged.
 */
package unnamed;

import androidx.compose.ui.graphics.colorspace.DoubleFunction;
import androidx.compose.ui.graphics.colorspace.Rgb;
import androidx.compose.ui.graphics.colorspace.TransferParameters;

public final class TransferFunctionAdapter implements DoubleFunction {
    public final int classId;
    public final TransferParameters parameters;

    /**
     * Ids 0 to 6 pick a, d, b, g, f, e and h in that order; any other value, for example 7 or -1,
     * picks c.
     */
    public TransferFunctionAdapter(TransferParameters parameters, int classId) {
        this.classId = classId;
        this.parameters = parameters;
    }

    @Override
    public final double invoke(double d) {
        int id = this.classId;
        TransferParameters parameters = this.parameters;
        switch (id) {
            default: {
                return Rgb.Companion.c(parameters, d);
            }
            case 6: {
                return Rgb.Companion.h(parameters, d);
            }
            case 5: {
                return Rgb.Companion.e(parameters, d);
            }
            case 4: {
                return Rgb.Companion.f(parameters, d);
            }
            case 3: {
                return Rgb.Companion.g(parameters, d);
            }
            case 2: {
                return Rgb.Companion.b(parameters, d);
            }
            case 1: {
                return Rgb.Companion.d(parameters, d);
            }
            case 0: 
        }
        return Rgb.Companion.a(parameters, d);
    }
}
