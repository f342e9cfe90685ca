/*
 * Applies slider semantics to a SemanticsPropertyReceiver, using an enabled flag, a range slider
 * state and its value range captured at construction. The kind picks one of two SliderKt routines.
 */
package unnamed;

import androidx.compose.material3.RangeSliderState;
import androidx.compose.material3.SliderKt;
import androidx.compose.ui.semantics.SemanticsPropertyReceiver;

import kotlin.jvm.functions.Function1;
import kotlin.ranges.ClosedFloatingPointRange;

public final class SliderSemanticsAction implements Function1 {
    public final int kind;
    public final boolean enabled;
    public final RangeSliderState state;
    public final ClosedFloatingPointRange range;

    public SliderSemanticsAction(boolean enabled, RangeSliderState state, ClosedFloatingPointRange range, int kind) {
        this.kind = kind;
        this.enabled = enabled;
        this.state = state;
        this.range = range;
    }

    @Override
    public final Object invoke(Object value) {
        int kind = this.kind;
        ClosedFloatingPointRange range = this.range;
        RangeSliderState state = this.state;
        boolean enabled = this.enabled;
        // The argument is cast before the switch, so an argument that is not a semantics receiver
        // fails for every kind.
        SemanticsPropertyReceiver receiver = (SemanticsPropertyReceiver) value;
        // Kind 0 runs h and every other value runs f; both receive the same three captured values
        // plus the receiver, so only the target differs.
        switch (kind) {
            case 0:
                return SliderKt.h(enabled, state, range, receiver);
            default:
                return SliderKt.f(enabled, state, range, receiver);
        }
    }
}
