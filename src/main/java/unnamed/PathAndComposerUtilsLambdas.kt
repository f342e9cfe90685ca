package unnamed

import androidx.compose.foundation.text.selection.BaseTextPreparedSelection
import androidx.compose.ui.node.LayoutNode

// The part of PathAndComposerUtils that reads Compose's module-internal node chain and text selection (kept out of the build).
object PathAndComposerUtilsLambdas {
    /**
     * Reads the aggregate kind set from the head of the node chain.
     */
    fun getAggregateChildKinds(node: LayoutNode): Int = node.nodes.head.aggregateChildKindSet

    /**
     * Clears the cached x position as a side effect before reporting the text length.
     */
    fun resetXAndGetTextLength(selection: BaseTextPreparedSelection): Int {
        selection.state.resetCachedX()
        return selection.text.length
    }
}
