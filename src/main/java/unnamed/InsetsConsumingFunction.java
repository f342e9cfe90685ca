/*
 * Binds an InsetsConsumingModifierNode to a one-argument function so that traversal code can visit
 * each TraversableNode with it. The id picks which of the node's two static visitors runs.
 */
package unnamed;

import androidx.compose.foundation.layout.InsetsConsumingModifierNode;
import androidx.compose.ui.node.TraversableNode;

import kotlin.jvm.functions.Function1;

public final class InsetsConsumingFunction
implements Function1 {
    public final int id;
    public final InsetsConsumingModifierNode node;

    public InsetsConsumingFunction(InsetsConsumingModifierNode node, int id) {
        this.id = id;
        this.node = node;
    }

    /**
     * Id 0 calls b, and any other id calls a. In both cases the bound node and the visited node
     * are passed in that order.
     */
    @Override
    public final Object invoke(Object object) {
        switch (this.id) {
            case 0: {
                return InsetsConsumingModifierNode.b(this.node, (TraversableNode)object);
            }
        }
        return InsetsConsumingModifierNode.a(this.node, (TraversableNode)object);
    }
}
