/*
 * Turns a flow-layout overflow state and a content lambda into a two-argument Compose function
 * that takes a Composer and an int. The constructor index picks one of twelve forwarding targets
 * across four overflow companion types. Indexes 0 to 2 go to ContextualFlowColumnOverflow, 3 to 5
 * go to ContextualFlowRowOverflow, and 6 to 8 go to FlowColumnOverflow. Indexes 9, 10 and every
 * other value go to FlowRowOverflow. Every target receives the same four values in the same order,
 * so only the index changes which code runs.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowColumnOverflow;
import androidx.compose.foundation.layout.ContextualFlowRowOverflow;
import androidx.compose.foundation.layout.FlowColumnOverflow;
import androidx.compose.foundation.layout.FlowLayoutOverflowState;
import androidx.compose.foundation.layout.FlowRowOverflow;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function2;
import kotlin.jvm.functions.Function3;

public final class FlowOverflowComposable implements Function2 {
    public final int dispatchIndex;
    public final FlowLayoutOverflowState overflowState;
    /**
     * Content lambda passed through unchanged to the chosen companion method; this class never
     * calls it itself.
     */
    public final Function3 content;

    public FlowOverflowComposable(FlowLayoutOverflowState overflowState, Function3 content, int index) {
        this.dispatchIndex = index;
        this.overflowState = overflowState;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function2
    public final Object invoke(Object object, Object object1) {
        int i = this.dispatchIndex;
        Composer composer = (Composer)object;
        // Both casts run before the switch, so a non-Composer first argument or a null second
        // argument fails whatever the index; the Integer is unboxed here.
        int intValue = ((Integer)object1).intValue();
        // Cases are grouped by companion type, and within a group the method names differ, e.g.
        // index 7 calls a on FlowColumnOverflow.Companion while index 6 calls b.
        switch (i) {
            case 0: {
                return ((ContextualFlowColumnOverflow.Companion)null).e(this.overflowState, this.content, composer, intValue);
            }
            case 1: {
                return ((ContextualFlowColumnOverflow.Companion)null).c(this.overflowState, this.content, composer, intValue);
            }
            case 2: {
                return ((ContextualFlowColumnOverflow.Companion)null).b(this.overflowState, this.content, composer, intValue);
            }
            case 3: {
                return ((ContextualFlowRowOverflow.Companion)null).f(this.overflowState, this.content, composer, intValue);
            }
            case 4: {
                return ((ContextualFlowRowOverflow.Companion)null).c(this.overflowState, this.content, composer, intValue);
            }
            case 5: {
                return ((ContextualFlowRowOverflow.Companion)null).d(this.overflowState, this.content, composer, intValue);
            }
            case 6: {
                return ((FlowColumnOverflow.Companion)null).b(this.overflowState, this.content, composer, intValue);
            }
            case 7: {
                return ((FlowColumnOverflow.Companion)null).a(this.overflowState, this.content, composer, intValue);
            }
            case 8: {
                return ((FlowColumnOverflow.Companion)null).c(this.overflowState, this.content, composer, intValue);
            }
            case 9: {
                return ((FlowRowOverflow.Companion)null).e(this.overflowState, this.content, composer, intValue);
            }
            case 10: {
                return ((FlowRowOverflow.Companion)null).c(this.overflowState, this.content, composer, intValue);
            }
            // Index 11 and every value outside 0 to 10 end here.
            default: {
                return ((FlowRowOverflow.Companion)null).b(this.overflowState, this.content, composer, intValue);
            }
        }
    }
}
