/*
 * Exposes one of two float readings of a captured ScrollNode as a Function0. invoke() calls
 * ScrollNode.b for kind 0 and ScrollNode.d for any other kind, then boxes the float with
 * Float.valueOf, since Function0 must return an Object.
 */
package unnamed;

import androidx.compose.foundation.ScrollNode;

import kotlin.jvm.functions.Function0;

public final class ScrollNodeValueLambda implements Function0 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final ScrollNode node;

    public ScrollNodeValueLambda(ScrollNode scrollNode, int i) {
        kind = i;
        this.node = scrollNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        float f;
        switch (kind) {
            case 0:
                f = ScrollNode.b(this.node);
                break;
            default:
                f = ScrollNode.d(this.node);
                break;
        }
        return Float.valueOf(f);
    }
}
