/*
 * Zero-argument callback bound to one ScrollableNode. It calls one of two static ScrollableNode
 * functions on that node: selector 0 picks one and any other value picks the other.
 */
package unnamed;

import androidx.compose.foundation.gestures.ScrollableNode;

import kotlin.jvm.functions.Function0;

public final class ScrollableNodeAction implements Function0 {
    public final int selector;
    public final ScrollableNode node;

    public ScrollableNodeAction(ScrollableNode scrollableNode, int i) {
        this.selector = i;
        this.node = scrollableNode;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        int i = this.selector;
        ScrollableNode scrollableNode = this.node;
        switch (i) {
            case 0:
                return ScrollableNode.e(scrollableNode);
            default:
                return ScrollableNode.b(scrollableNode);
        }
    }
}
