/*
 * Adapts three static TextAnnotatedStringNode helpers to the single-argument Kotlin function
 * interface. Each helper takes the captured node plus the call's argument and yields a boolean.
 * The constructor index selects the helper and fixes what the argument must be: a List for 0, an
 * AnnotatedString for 1, and a Boolean for any other value.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextAnnotatedStringNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextAnnotatedStringNodeInvoker implements Function1 {
    public final int dispatchIndex;
    public final TextAnnotatedStringNode node;

    public TextAnnotatedStringNodeInvoker(TextAnnotatedStringNode node, int index) {
        this.dispatchIndex = index;
        this.node = node;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int i = this.dispatchIndex;
        TextAnnotatedStringNode textAnnotatedStringNode = this.node;
        boolean result;
        switch (i) {
            case 0:
                result = TextAnnotatedStringNode.a(textAnnotatedStringNode, (List)obj);
                break;
            case 1:
                result = TextAnnotatedStringNode.d(textAnnotatedStringNode, (AnnotatedString)obj);
                break;
            default:
                result = TextAnnotatedStringNode.e(textAnnotatedStringNode, (Boolean)obj);
                break;
        }
        // Returning the primitive autoboxes it to Boolean, matching the Object return type of
        // Function1.invoke.
        return result;
    }
}
