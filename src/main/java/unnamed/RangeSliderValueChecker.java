/*
 * Tests a float against a slider range and a RangeSliderState. invoke unboxes its Float argument,
 * passes the range, state and value to SliderKt.x or SliderKt.m according to kind, and boxes the
 * boolean result.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class RangeSliderValueChecker implements Function1 {
    public final int kind;
    public final ClosedFloatingPointRange range;
    public final RangeSliderState state;

    public RangeSliderValueChecker(ClosedFloatingPointRange range, RangeSliderState state, int kind) {
        this.kind = kind;
        this.range = range;
        this.state = state;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object f) {
        // Kind 0 uses x and any other value uses m. A null or non-Float argument throws before
        // either one is called.
        switch (this.kind) {
            case 0:
                return Boolean.valueOf(SliderKt.x(this.range, this.state, ((Float) f).floatValue()));
            default:
                return Boolean.valueOf(SliderKt.m(this.range, this.state, ((Float) f).floatValue()));
        }
    }
}
