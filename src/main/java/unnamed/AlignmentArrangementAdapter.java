/*
 * Stores a vertical alignment so it can be passed wherever a two-argument function is expected,
 * and sends each call to one of four layout helpers chosen by mode. invoke casts its first
 * argument to Integer for modes 0 to 2 and to IntSize for any other mode. It casts the second
 * argument to LayoutDirection in every mode.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class AlignmentArrangementAdapter
implements Function2 {
    public final int mode;
    public final androidx.compose.ui.Alignment.Vertical alignment;

    public AlignmentArrangementAdapter(androidx.compose.ui.Alignment.Vertical vertical, int n) {
        this.mode = n;
        this.alignment = vertical;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Mode 3, or any value outside 0 to 2, reaches the default branch, which also expects an
        // IntSize rather than an Integer.
        switch (this.mode) {
            case 0: {
                return Arrangement.d(this.alignment, (Integer)object, (LayoutDirection)object2);
            }
            case 1: {
                return Arrangement.e(this.alignment, (Integer)object, (LayoutDirection)object2);
            }
            case 2: {
                return Arrangement.Absolute.a(this.alignment, (Integer)object, (LayoutDirection)object2);
            }
            default: {
                // called through the companion type, without an instance
                return ((WrapContentElement.Companion)null).c(this.alignment, (IntSize)object, (LayoutDirection)object2);
            }
        }
    }
}
