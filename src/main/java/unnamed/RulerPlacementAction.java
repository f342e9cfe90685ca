/*
 * Captures rulers, a width, a height and a measurable so that placement can run later, once a
 * layout supplies its placement scope. invoke then forwards all five values to one of two
 * RulerAlignmentKt functions that take identical arguments.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.Placeable;
import androidx.compose.ui.layout.RectRulers;

import kotlin.jvm.functions.Function1;

public final class RulerPlacementAction implements Function1 {
    /**
     * 0 selects RulerAlignmentKt.c. Any other value, negative included, selects
     * RulerAlignmentKt.b.
     */
    public final int variant;
    public final RectRulers rulers;
    /**
     * width and height are stored as given and forwarded unchanged. No bounds or sign checks
     * happen here.
     */
    public final int width;
    public final int height;
    public final Measurable measurable;

    public RulerPlacementAction(RectRulers rectRulers, int width, int height, Measurable measurable, int variant) {
        this.variant = variant;
        this.rulers = rectRulers;
        this.width = width;
        this.height = height;
        this.measurable = measurable;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.variant) {
            case 0: {
                RectRulers rectRulers = this.rulers;
                int width = this.width;
                int height = this.height;
                Measurable measurable = this.measurable;
                // The argument must be a Placeable.PlacementScope; anything else fails the cast.
                return RulerAlignmentKt.c(rectRulers, width, height, measurable, (Placeable.PlacementScope) obj);
            }
            default: {
                RectRulers rectRulers = this.rulers;
                int width = this.width;
                int height = this.height;
                Measurable measurable = this.measurable;
                return RulerAlignmentKt.b(rectRulers, width, height, measurable, (Placeable.PlacementScope) obj);
            }
        }
    }
}
