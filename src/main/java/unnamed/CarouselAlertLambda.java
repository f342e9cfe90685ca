/*
 * Packs one of two captured argument sets into a single Function3 and, when invoked, forwards them
 * with the three call arguments to a static target chosen by switchIndex. The first constructor
 * sets index 0 and routes to CarouselKt.d with a MeasureScope, Measurable and Constraints. The
 * second sets index 1 and routes to InlineAlertKt.renderTitleAndRichText with a RowScope, Composer
 * and boxed Integer. Both constructors store into the shared slots arg1 to arg4 and flags, so what
 * a slot holds depends on the index.
 */
package unnamed;

import androidx.compose.foundation.layout.RowScope;
import androidx.compose.material3.carousel.CarouselItemDrawInfoImpl;
import androidx.compose.material3.carousel.CarouselKt;
import androidx.compose.material3.carousel.CarouselState;
import androidx.compose.runtime.Composer;
import androidx.compose.ui.graphics.Shape;
import androidx.compose.ui.layout.Measurable;
import androidx.compose.ui.layout.MeasureScope;
import androidx.compose.ui.text.LinkInteractionListener;
import androidx.compose.ui.unit.Constraints;

import com.bellenor.compose.components.InlineAlertColors;
import com.bellenor.compose.components.InlineAlertKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function3;

public final class CarouselAlertLambda implements Function3 {
    /**
     * Set only by the constructors: 0 for the carousel form and 1 for the inline alert form. Any
     * value other than 0 takes the inline alert branch.
     */
    public final int switchIndex;
    public final Object arg1;
    public final Object arg2;
    public final Object arg3;
    public final Object arg4;
    /**
     * Passed through unchanged as an int to whichever target runs; this class never reads or
     * changes its bits.
     */
    public final int flags;

    public CarouselAlertLambda(Function0 arg1, CarouselState arg2, int flags, CarouselItemDrawInfoImpl arg3, Shape arg4) {
        this.switchIndex = 0;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.flags = flags;
        this.arg3 = arg3;
        this.arg4 = arg4;
    }

    public CarouselAlertLambda(String arg1, InlineAlertColors arg2, String arg3, LinkInteractionListener arg4, int flags) {
        this.switchIndex = 1;
        this.arg1 = arg1;
        this.arg2 = arg2;
        this.arg3 = arg3;
        this.arg4 = arg4;
        this.flags = flags;
    }

    @Override
    public final Object invoke(Object p1, Object p2, Object p3) {
        switch (this.switchIndex) {
            case 0:
                Object itemOffset = this.arg1;
                Object carouselState = this.arg2;
                Object drawInfo = this.arg3;
                // The casts throw ClassCastException if p1, p2 and p3 are not a MeasureScope, a
                // Measurable and a Constraints, in that order.
                return CarouselKt.d((Function0) itemOffset, (CarouselState) carouselState, this.flags, (CarouselItemDrawInfoImpl) drawInfo, (Shape) this.arg4, (MeasureScope) p1, (Measurable) p2, (Constraints) p3);
            default:
                Object title = this.arg1;
                Object colors = this.arg2;
                Object text = this.arg3;
                Object linkListener = this.arg4;
                // p3 is unboxed, so a null third argument throws NullPointerException here.
                return InlineAlertKt.renderTitleAndRichText((String) title, (InlineAlertColors) colors, (String) text, (LinkInteractionListener) linkListener, this.flags, (RowScope) p1, (Composer) p2, ((Integer) p3).intValue());
        }
    }
}
