/*
 * Turns a boolean test on a TextLinkScope into a Function0 that returns a boxed Boolean, evaluated
 * again on every invoke. Variants 0 and 1 call BasicTextKt functions, and any other value calls
 * the static TextLinkScope.l, all with the stored scope.
 */
package unnamed;

import androidx.compose.foundation.text.BasicTextKt;
import androidx.compose.foundation.text.TextLinkScope;

import kotlin.jvm.functions.Function0;

public final class TextLinkScopeCondition implements Function0 {
    // Selects which condition on the scope is evaluated.
    public final int variant;
    public final TextLinkScope scope;

    public TextLinkScopeCondition(TextLinkScope scope, int variant) {
        this.variant = variant;
        this.scope = scope;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        boolean result;
        int variant = this.variant;
        TextLinkScope scope = this.scope;
        switch (variant) {
            case 0:
                result = BasicTextKt.e(scope);
                // Boolean.valueOf returns the shared TRUE or FALSE instances, so no new object is
                // allocated per call.
                return Boolean.valueOf(result);
            case 1:
                result = BasicTextKt.k(scope);
                return Boolean.valueOf(result);
            default:
                result = TextLinkScope.l(scope);
                return Boolean.valueOf(result);
        }
    }
}
