/*
 * Turns one query on a TextFieldDecoratorModifierNode into a zero-argument function. The node and
 * an index are captured, and invoke passes the node to one of twelve static methods on that class.
 * Six of those calls (indexes 1, 2, 8, 9, 10 and the default) yield a primitive boolean that is
 * boxed after the switch; the other six return their result directly.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final /* synthetic */ class TextFieldDecoratorAccessor0 implements Function0 {

    public final /* synthetic */ int index;
    public final /* synthetic */ TextFieldDecoratorModifierNode node;

    public /* synthetic */ TextFieldDecoratorAccessor0(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int i) {
        this.index = i;
        this.node = textFieldDecoratorModifierNode;
    }

    public final Object invoke() {
        // Receives the boolean from the break cases, so a single Boolean.valueOf at the end
        // produces the Object return value.
        boolean k;
        int i = this.index;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (i) {
            case 0:
                return TextFieldDecoratorModifierNode.j(textFieldDecoratorModifierNode);
            case 1:
                k = TextFieldDecoratorModifierNode.r(textFieldDecoratorModifierNode);
                break;
            case 2:
                k = TextFieldDecoratorModifierNode.z(textFieldDecoratorModifierNode);
                break;
            case 3:
                return TextFieldDecoratorModifierNode.a(textFieldDecoratorModifierNode);
            case 4:
                return TextFieldDecoratorModifierNode.p(textFieldDecoratorModifierNode);
            case 5:
                return TextFieldDecoratorModifierNode.t(textFieldDecoratorModifierNode);
            case 6:
                return TextFieldDecoratorModifierNode.m(textFieldDecoratorModifierNode);
            case 7:
                return TextFieldDecoratorModifierNode.i(textFieldDecoratorModifierNode);
            case 8:
                k = TextFieldDecoratorModifierNode.f(textFieldDecoratorModifierNode);
                break;
            case 9:
                k = TextFieldDecoratorModifierNode.s(textFieldDecoratorModifierNode);
                break;
            case 10:
                k = TextFieldDecoratorModifierNode.o(textFieldDecoratorModifierNode);
                break;
            // Index 11 and any value outside 0 to 10 land here and call k, so an unexpected index
            // still returns a Boolean instead of throwing.
            default:
                k = TextFieldDecoratorModifierNode.k(textFieldDecoratorModifierNode);
                break;
        }
        // Only the break branches reach this line; the direct-return cases never pass through it.
        return Boolean.valueOf(k);
    }
}
