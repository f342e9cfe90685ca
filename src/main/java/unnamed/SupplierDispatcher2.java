/*
 * Supplies a value computed from one captured object each time get is called. Kinds 0 and 1 pass
 * the object to AbstractNetwork.d or e, and any other kind reads it as an AtomicBoolean.
 */
package unnamed;

import com.google.common.base.Supplier;
import com.google.common.graph.AbstractNetwork;

import java.util.concurrent.atomic.AtomicBoolean;

public final class SupplierDispatcher2 implements Supplier {
    public final int kind;
    public final Object value;

    public SupplierDispatcher2(Object value, int kind) {
        this.kind = kind;
        this.value = value;
    }

    @Override
    public final Object get() {
        int kind = this.kind;
        Object value = this.value;
        switch (kind) {
            case 0:
                return AbstractNetwork.d(value);
            case 1:
                return AbstractNetwork.e(value);
            default:
                // Reads the flag's current value at call time, so a later set on the same
                // AtomicBoolean changes what get returns. The boolean is boxed on return.
                return ((AtomicBoolean) value).get();
        }
    }
}
