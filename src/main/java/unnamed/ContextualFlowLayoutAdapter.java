/*
 * Wraps a four-argument composable function so it can be passed where a Function4 is expected.
 * Invoke unboxes the first and fourth arguments to ints, casts the second to FlowLineInfo and the
 * third to Composer, and forwards them with the wrapped function to ContextualFlowLayoutKt.c or
 * .b, depending on the stored index.
 */
package unnamed;

import androidx.compose.foundation.layout.ContextualFlowLayoutKt;
import androidx.compose.foundation.layout.FlowLineInfo;
import androidx.compose.runtime.Composer;

import kotlin.jvm.functions.Function4;

public final /* synthetic */ class ContextualFlowLayoutAdapter implements Function4 {
    public final /* synthetic */ int index;
    public final /* synthetic */ Function4 function;

    public /* synthetic */ ContextualFlowLayoutAdapter(Function4 function4, int i) {
        this.index = i;
        this.function = function4;
    }

    public final Object invoke(Object obj, Object obj2, Object obj3, Object obj4) {
        int intValue = ((Integer) obj).intValue();
        int i = this.index;
        FlowLineInfo flowLineInfo = (FlowLineInfo) obj2;
        int intValue2 = ((Integer) obj4).intValue();
        Function4 function4 = this.function;
        // Index 0 uses c and any other index uses b; both receive the arguments in the same order.
        switch (i) {
            case 0:
                return ContextualFlowLayoutKt.c(function4, intValue, flowLineInfo, (Composer) obj3, intValue2);
            default:
                return ContextualFlowLayoutKt.b(function4, intValue, flowLineInfo, (Composer) obj3, intValue2);
        }
    }
}
