/*
 * Adapts one of two slider-state Companion calls as a one-argument Function1 that takes a List,
 * passing along a stored Function0 and value range. $id 0 picks RangeSliderState and any other
 * value picks SliderState.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderState;

import java.util.List;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderStateLambda implements Function1 {
    public final Function0 $onValueChange;
    public final ClosedFloatingPointRange $valueRange;
    // Selects which wrapped call is run.
    public final int $id;

    public SliderStateLambda(Function0 function0, ClosedFloatingPointRange closedFloatingPointRange, int i) {
        this.$id = i;
        this.$onValueChange = function0;
        this.$valueRange = closedFloatingPointRange;
    }

    /**
     * The argument must be a List. Both branches forward the same Function0 and range, so the
     * cases differ only in which Companion's a receives them.
     */
    @Override
    public final Object invoke(Object obj) {
        switch (this.$id) {
            case 0:
                return ((RangeSliderState.Companion) null).a(this.$onValueChange, this.$valueRange, (List) obj);
            default:
                return ((SliderState.Companion) null).a(this.$onValueChange, this.$valueRange, (List) obj);
        }
    }
}
