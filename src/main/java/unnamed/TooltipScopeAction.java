/*
 * The kind is never a parameter: each constructor fixes it to 0 or 1, so the default branch only
 * ever sees 1. invoke always passes state before scope, to BasicTooltipKt.h for kind 0 or to .b
 * for kind 1, whatever order the constructor received them in.
 */
package unnamed;

import androidx.compose.foundation.BasicTooltipKt;
import androidx.compose.foundation.BasicTooltipState;

import kotlin.jvm.functions.Function0;

import kotlinx.coroutines.CoroutineScope;

// Shared tooltip lambda; the constructor's argument order picks the target.
public final class TooltipScopeAction implements Function0<Object> {
    public final int kind;
    public final BasicTooltipState state;
    public final CoroutineScope scope;

    public TooltipScopeAction(BasicTooltipState state, CoroutineScope scope) {
        this.kind = 0;
        this.state = state;
        this.scope = scope;
    }

    @Override
    public final Object invoke() {
        switch (kind) {
            case 0:
                return BasicTooltipKt.h(state, scope);
            default:
                return BasicTooltipKt.b(state, scope);
        }
    }

    public TooltipScopeAction(CoroutineScope scope, BasicTooltipState state) {
        this.kind = 1;
        this.scope = scope;
        this.state = state;
    }
}
