/*
 * Binds a TextFieldDecoratorModifierNode and a boolean, and on invoke passes both, followed by the
 * argument, to one of three static handlers. Kind 0 expects FillableData, while kind 1 and every
 * other kind expect an AnnotatedString.
 */
package unnamed;

import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.autofill.FillableData;
import androidx.compose.ui.text.AnnotatedString;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorLambda implements Function1 {
    public final int kind;
    public final boolean flag;
    public final TextFieldDecoratorModifierNode node;

    public TextFieldDecoratorLambda(boolean flag, TextFieldDecoratorModifierNode node, int kind) {
        this.kind = kind;
        this.flag = flag;
        this.node = node;
    }

    @Override
    public final Object invoke(Object data) {
        int kind = this.kind;
        TextFieldDecoratorModifierNode node = this.node;
        boolean flag = this.flag;
        switch (kind) {
            case 0:
                return TextFieldDecoratorModifierNode.x(flag, node, (FillableData) data);
            case 1:
                // Kind 1 and the default take the same argument type but call different handlers
                // (l and c). Changing one of these kinds therefore changes behaviour without any
                // type error.
                return TextFieldDecoratorModifierNode.l(flag, node, (AnnotatedString) data);
            default:
                return TextFieldDecoratorModifierNode.c(flag, node, (AnnotatedString) data);
        }
    }
}
