/*
 * Two-argument callback capturing one Alignment.Horizontal. The kind selects which Arrangement or
 * WrapContentElement helper receives it, together with both invoke arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.Arrangement;
import androidx.compose.foundation.layout.WrapContentElement;
import androidx.compose.ui.Alignment;
import androidx.compose.ui.unit.IntSize;
import androidx.compose.ui.unit.LayoutDirection;

import kotlin.jvm.functions.Function2;

public final class ArrangementAlignmentFunction implements Function2 {
    public final int kind;
    public final Alignment.Horizontal horizontal;

    public ArrangementAlignmentFunction(Alignment.Horizontal horizontal, int n) {
        this.kind = n;
        this.horizontal = horizontal;
    }

    @Override
    public final Object invoke(Object object, Object object2) {
        // Kinds 0 to 3 cast the first argument to Integer and the second to LayoutDirection. Any
        // other kind casts the first to IntSize instead. Kind 0 has no body and falls through to
        // Arrangement.b after the switch.
        switch (this.kind) {
            default: {
                return ((WrapContentElement.Companion)null).a(this.horizontal, (IntSize)object, (LayoutDirection)object2);
            }
            case 3: {
                return Arrangement.Absolute.b(this.horizontal, (Integer)object, (LayoutDirection)object2);
            }
            case 2: {
                return Arrangement.Absolute.c(this.horizontal, (Integer)object, (LayoutDirection)object2);
            }
            case 1: {
                return Arrangement.c(this.horizontal, (Integer)object, (LayoutDirection)object2);
            }
            case 0: 
        }
        return Arrangement.b(this.horizontal, (Integer)object, (LayoutDirection)object2);
    }
}
