/*
 * Binds a transform function and a state flow so that one of two StateFlows helpers, b or f, can
 * be run later as a Function0.
 */
package unnamed;

import com.stripe.android.uicore.utils.StateFlowsKt;

import kotlin.jvm.functions.Function0;
import kotlin.jvm.functions.Function1;

import kotlinx.coroutines.flow.StateFlow;

public final class StateFlowFunction0 implements Function0 {
    // Selects which state flow helper this instance runs.
    public final int variant;
    public final Function1 transform;
    public final StateFlow flow;

    public StateFlowFunction0(Function1 function1, StateFlow stateFlow, int variant) {
        this.variant = variant;
        this.transform = function1;
        this.flow = stateFlow;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 calls b and any other value calls f, passing the transform before the flow in
        // both.
        switch (this.variant) {
            case 0:
                return StateFlowsKt.b(this.transform, this.flow);
            default:
                return StateFlowsKt.f(this.transform, this.flow);
        }
    }
}
