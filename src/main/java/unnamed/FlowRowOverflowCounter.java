/*
 * Defers one of two reads from a flow-row overflow scope. Kind 0 calls the scope's b helper and
 * any other kind its a helper. Either result is returned boxed as an Object.
 */
package unnamed;

import androidx.compose.foundation.layout.FlowRowOverflowScopeImpl;

import kotlin.jvm.functions.Function0;

public final class FlowRowOverflowCounter implements Function0 {
    // selects which count invoke() returns
    public final int kind;
    public final FlowRowOverflowScopeImpl scope;

    public FlowRowOverflowCounter(FlowRowOverflowScopeImpl scope, int kind) {
        this.kind = kind;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (this.kind) {
            default: {
                return FlowRowOverflowScopeImpl.a(this.scope);
            }
            case 0: 
        }
        return FlowRowOverflowScopeImpl.b(this.scope);
    }
}
