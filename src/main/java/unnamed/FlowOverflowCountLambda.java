/*
 * Function0 that, on invoke, calls one of two static int methods of FlowColumnOverflowScopeImpl on
 * the captured scope and returns the result as an Integer.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowColumnOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowOverflowCountLambda implements Function0 {
    public final int variant;
    public final FlowColumnOverflowScopeImpl scope;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Variant 0 reads through b and any other value through a. The int is boxed because
        // Function0 returns Object.
        switch (this.variant) {
            case 0:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.b(this.scope));
            default:
                return Integer.valueOf(FlowColumnOverflowScopeImpl.a(this.scope));
        }
    }

    public FlowOverflowCountLambda(FlowColumnOverflowScopeImpl flowColumnOverflowScopeImpl, int i) {
        this.variant = i;
        this.scope = flowColumnOverflowScopeImpl;
    }
}
