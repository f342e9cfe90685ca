/*
 * Acts as a Compose layout measure function bound to one RectRulers instance. invoke casts its
 * three arguments to a MeasureScope, a Measurable and Constraints. It then passes the rulers
 * followed by those three to one of two static RulerAlignmentKt methods, chosen by id, and returns
 * their result.
 */
package unnamed;

import androidx.compose.foundation.layout.RulerAlignmentKt;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.layout.RectRulers;
import androidx.compose.ui.unit.Constraints;

import kotlin.jvm.functions.Function3;

public final class RulerAlignmentFunction implements Function3 {
    // Selects which lambda body invoke runs.
    public final int id;
    public final RectRulers rulers;

    public RulerAlignmentFunction(RectRulers rectRulers, int id) {
        this.id = id;
        this.rulers = rectRulers;
    }

    @Override // kotlin.jvm.functions.Function3
    public final Object invoke(Object p1, Object p2, Object p3) {
        int id = this.id;
        // All three casts run before the switch, so an argument of the wrong type fails the same
        // way for both selectors.
        MeasureScope measureScope = (MeasureScope) p1;
        Measurable measurable = (Measurable) p2;
        Constraints constraints = (Constraints) p3;
        RectRulers rectRulers = this.rulers;
        switch (id) {
            case 0:
                return RulerAlignmentKt.e(rectRulers, measureScope, measurable, constraints);
            default:
                // Every selector other than 0 takes this path.
                return RulerAlignmentKt.a(rectRulers, measureScope, measurable, constraints);
        }
    }
}
