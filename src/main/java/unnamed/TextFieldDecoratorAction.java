/*
 * Exposes event handlers of a TextFieldDecoratorModifierNode as a one-argument function. kind
 * chooses which static helper receives the node and the argument, and also which type the argument
 * is cast to. Kinds 1, 2, 4 and 5 expect a DragAndDropEvent, 0 a Boolean, 3 an Offset, 6 a
 * KeyCommand, and any other kind a List.
 */
package unnamed;

import androidx.compose.foundation.text.KeyCommand;
import androidx.compose.foundation.text.input.internal.TextFieldDecoratorModifierNode;
import androidx.compose.ui.draganddrop.DragAndDropEvent;
import androidx.compose.ui.geometry.Offset;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextFieldDecoratorAction implements Function1
{
    public final int kind;
    public final TextFieldDecoratorModifierNode node;
    
    public TextFieldDecoratorAction(final TextFieldDecoratorModifierNode node, final int kind) {
        super();
        this.kind = kind;
        this.node = node;
    }
    
    @Override
    public final Object invoke(final Object o) {
        final int kind = this.kind;
        final TextFieldDecoratorModifierNode node = this.node;
        // The argument type must match the kind; for example, an Offset passed with kind 0 throws
        // ClassCastException before any helper runs.
        switch (kind) {
            default: {
                return TextFieldDecoratorModifierNode.w(node, (List)o);
            }
            case 6: {
                return TextFieldDecoratorModifierNode.A(node, (KeyCommand)o);
            }
            case 5: {
                return TextFieldDecoratorModifierNode.d(node, (DragAndDropEvent)o);
            }
            case 4: {
                return TextFieldDecoratorModifierNode.n(node, (DragAndDropEvent)o);
            }
            case 3: {
                return TextFieldDecoratorModifierNode.g(node, (Offset)o);
            }
            case 2: {
                return TextFieldDecoratorModifierNode.e(node, (DragAndDropEvent)o);
            }
            case 1: {
                return TextFieldDecoratorModifierNode.v(node, (DragAndDropEvent)o);
            }
            case 0: {
                return TextFieldDecoratorModifierNode.u(node, (Boolean)o);
            }
        }
    }
}
