/*
 * Wraps a CoreTextFieldSemanticsModifierNode as a no-argument Kotlin function whose behavior is
 * chosen by an index set at construction. Each call forwards the node to one static method on
 * CoreTextFieldSemanticsModifierNode. Indexes 0 and 4 return that method's result as is, while the
 * other cases yield a primitive boolean that is boxed before returning.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.CoreTextFieldSemanticsModifierNode;

import kotlin.jvm.functions.Function0;

public final class CoreTextFieldSemanticsProvider implements Function0 {
    public final int dispatchIndex;
    public final CoreTextFieldSemanticsModifierNode node;

    public CoreTextFieldSemanticsProvider(CoreTextFieldSemanticsModifierNode node, int index) {
        this.dispatchIndex = index;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int index = this.dispatchIndex;
        CoreTextFieldSemanticsModifierNode semanticsNode = this.node;
        // Holds the boolean from the cases that break out of the switch; cases 0 and 4 return
        // directly and never assign it.
        boolean result;
        switch(index) {
            case 0: {
                return CoreTextFieldSemanticsModifierNode.g(semanticsNode);
            }
            case 1: {
                result = CoreTextFieldSemanticsModifierNode.a(semanticsNode);
                break;
            }
            case 2: {
                result = CoreTextFieldSemanticsModifierNode.j(semanticsNode);
                break;
            }
            case 3: {
                result = CoreTextFieldSemanticsModifierNode.h(semanticsNode);
                break;
            }
            case 4: {
                return CoreTextFieldSemanticsModifierNode.m(semanticsNode);
            }
            case 5: {
                result = CoreTextFieldSemanticsModifierNode.i(semanticsNode);
                break;
            }
            case 6: {
                result = CoreTextFieldSemanticsModifierNode.f(semanticsNode);
                break;
            }
            // Any index other than 0 through 6 lands here, so 7 and out-of-range values alike call
            // k.
            default: {
                result = CoreTextFieldSemanticsModifierNode.k(semanticsNode);
                break;
            }
        }

        // Boxing is needed because Function0.invoke returns Object; Boolean.valueOf reuses the
        // shared TRUE and FALSE instances.
        return Boolean.valueOf(result);
    }
}
