/*
 * Binds a Guava AbstractNetwork and one node into a Supplier whose get passes both to a static
 * helper of AbstractNetwork: a for kind 0, b for any other kind. The constructor only stores the
 * values, so the work runs on each get call.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

public final class NetworkSupplier implements Supplier
{
    public final int kind;
    public final AbstractNetwork network;
    public final Object node;
    
    public NetworkSupplier(final AbstractNetwork network, final Object node, final int kind) {
        super();
        this.kind = kind;
        this.network = network;
        this.node = node;
    }
    
    @Override
    public final Object get() {
        final int kind = this.kind;
        final AbstractNetwork network = this.network;
        final Object node = this.node;
        switch (kind) {
            default: {
                return AbstractNetwork.b(network, node);
            }
            case 0: {
                return AbstractNetwork.a(network, node);
            }
        }
    }
}
