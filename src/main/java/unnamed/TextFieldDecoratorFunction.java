/*
 * Defers one of two static TextFieldDecoratorModifierNode helpers, each called with the stored
 * node and int: q for id 0 and y for any other id.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;

import kotlin.jvm.functions.Function0;

public final class TextFieldDecoratorFunction implements Function0 {
    public final int id;
    public final TextFieldDecoratorModifierNode node;
    public final int value;

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int id = this.id;
        int value = this.value;
        TextFieldDecoratorModifierNode textFieldDecoratorModifierNode = this.node;
        switch (id) {
            case 0:
                return TextFieldDecoratorModifierNode.q(textFieldDecoratorModifierNode, value);
            default:
                return TextFieldDecoratorModifierNode.y(textFieldDecoratorModifierNode, value);
        }
    }

    /**
     * Both branches receive the same value, and id alone chooses which helper runs.
     */
    public TextFieldDecoratorFunction(TextFieldDecoratorModifierNode textFieldDecoratorModifierNode, int value, int id) {
        this.id = id;
        this.node = textFieldDecoratorModifierNode;
        this.value = value;
    }
}
