/*
 * One-argument Kotlin function that passes a Placeable, together with a stored
 * FlowLayoutOverflowState and FlowLineMeasurePolicy, to a static FlowLayoutOverflowState function
 * and returns its result. Selector 0 calls FlowLayoutOverflowState.b and any nonzero value calls
 * FlowLayoutOverflowState.a.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowLineMeasurePolicy;
import androidx.compose.ui.layout.Placeable;

import kotlin.jvm.functions.Function1;

public final class FlowLayoutMeasureCallback implements Function1 {
    public final int $className;
    public final FlowLayoutOverflowState state;
    public final FlowLineMeasurePolicy policy;

    public FlowLayoutMeasureCallback(FlowLayoutOverflowState flowLayoutOverflowState, FlowLineMeasurePolicy flowLineMeasurePolicy, int i) {
        this.$className = i;
        this.state = flowLayoutOverflowState;
        this.policy = flowLineMeasurePolicy;
    }

    @Override
    public final Object invoke(Object p1) {
        int className = this.$className;
        FlowLayoutOverflowState state = this.state;
        FlowLineMeasurePolicy policy = this.policy;
        Placeable placeable = (Placeable) p1;
        Object result;

        // The only test is against zero, so 1 and -3 both take this branch.
        if (className != 0) {
            result = FlowLayoutOverflowState.a(state, policy, placeable);
        } else {
            result = FlowLayoutOverflowState.b(state, policy, placeable);
        }

        return result;
    }
}
