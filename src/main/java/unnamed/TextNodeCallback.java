/*
 * Turns one captured TextStringSimpleNode into a one-argument callback. The callback calls one of
 * the node class's static methods with the node and the argument, then boxes the boolean result.
 */
package unnamed;

import androidx.compose.foundation.text.modifiers.TextStringSimpleNode;
import androidx.compose.ui.text.AnnotatedString;

import java.util.List;

import kotlin.jvm.functions.Function1;

public final class TextNodeCallback implements Function1 {
    public final int classId;
    public final TextStringSimpleNode node;

    public TextNodeCallback(TextStringSimpleNode node, int classId) {
        this.classId = classId;
        this.node = node;
    }

    @Override
    public final Object invoke(Object p1) {
        int classId = this.classId;
        TextStringSimpleNode node = this.node;
        // classId 0 expects a List, 1 an AnnotatedString, and any other value a Boolean. A
        // mismatched argument throws ClassCastException.
        switch (classId) {
            case 0:
                return Boolean.valueOf(TextStringSimpleNode.e(node, (List) p1));
            case 1:
                return Boolean.valueOf(TextStringSimpleNode.d(node, (AnnotatedString) p1));
            default:
                return Boolean.valueOf(TextStringSimpleNode.a(node, (Boolean) p1));
        }
    }
}
