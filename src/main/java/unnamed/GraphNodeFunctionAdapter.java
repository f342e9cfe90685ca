/*
 * Guava Function that binds a graph and a node. apply passes both, plus the input, to a static
 * helper of ImmutableNetwork or ImmutableValueGraph.
 */
package unnamed;

import com.google.common.base.Function;
import com.google.common.graph.ImmutableNetwork;
import com.google.common.graph.ImmutableValueGraph;
import com.google.common.graph.Network;
import com.google.common.graph.ValueGraph;

public final class GraphNodeFunctionAdapter implements Function {
    public final int type;
    /**
     * Held as an Object and cast only when apply runs: to Network for type 0, to ValueGraph for
     * any other type. A graph of the wrong kind therefore fails on the first apply, not at
     * construction.
     */
    public final Object graph;
    public final Object node;

    public GraphNodeFunctionAdapter(Object graph, Object node, int type) {
        this.type = type;
        this.graph = graph;
        this.node = node;
    }

    @Override
    public final Object apply(Object input) {
        switch (this.type) {
            case 0:
                return ImmutableNetwork.i((Network) this.graph, this.node, input);
            default:
                return ImmutableValueGraph.f((ValueGraph) this.graph, this.node, input);
        }
    }
}
