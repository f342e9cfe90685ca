/*
 * Wraps three painters and an index into a Function1 that maps an image painter state to a result,
 * choosing between two UtilsKt.b helpers from different packages.
 */
package unnamed;

import androidx.compose.ui.graphics.painter.Painter;

import coil3.compose.AsyncImagePainter;
import coil3.compose.internal.UtilsKt;

import kotlin.jvm.functions.Function1;

public final class AsyncImagePainterStateMapper
implements Function1 {
    public final int index;
    public final Painter firstPainter;
    public final Painter secondPainter;
    public final Painter thirdPainter;

    public AsyncImagePainterStateMapper(Painter painter, Painter painter2, Painter painter3, int n) {
        this.index = n;
        this.firstPainter = painter;
        this.secondPainter = painter2;
        this.thirdPainter = painter3;
    }

    @Override
    public final Object invoke(Object state) {
        // Index 0 falls through to the coil3 helper and casts to the coil3
        // AsyncImagePainter.State; any other index calls the coil.compose helper and casts to that
        // package's State. The argument must therefore match the chosen package, or the cast
        // throws ClassCastException.
        switch (this.index) {
            default: {
                return coil.compose.UtilsKt.b(this.firstPainter, this.secondPainter, this.thirdPainter, (coil.compose.AsyncImagePainter.State)state);
            }
            case 0: 
        }
        return UtilsKt.b(this.firstPainter, this.secondPainter, this.thirdPainter, (AsyncImagePainter.State)state);
    }
}
