/*
 * Adapts one clickable node into a no-argument Kotlin function. Each invoke passes the stored node
 * to one of two static helpers, and the case index fixed at construction chooses which one.
 */
package unnamed;

import androidx.compose.foundation.AbstractClickableNode;

import kotlin.jvm.functions.Function0;

public final class ClickableNodeDispatcher implements Function0 {
    public final int caseIndex;
    public final AbstractClickableNode node;

    public ClickableNodeDispatcher(AbstractClickableNode node, int caseIndex) {
        this.caseIndex = caseIndex;
        this.node = node;
    }

    @Override
    public final Object invoke() {
        int caseIndex = this.caseIndex;
        AbstractClickableNode node = this.node;
        // Only index 0 selects a. Every other value, negative ones included, falls through to b.
        switch (caseIndex) {
            case 0: return AbstractClickableNode.a(node);
            default: return AbstractClickableNode.b(node);
        }
    }
}
