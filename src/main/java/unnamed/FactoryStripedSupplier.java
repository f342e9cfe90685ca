/*
 * Holds an int and, on get, passes it to one of four static factories chosen by id: two on
 * AsynchronousMediaCodecAdapter.Factory and two on Guava's Striped.
 */
package unnamed;

import androidx.media3.exoplayer.mediacodec.AsynchronousMediaCodecAdapter;

import com.google.common.base.Supplier;
import com.google.common.util.concurrent.Striped;

public final class FactoryStripedSupplier implements Supplier {
    public final int id;
    public final int value;

    /**
     * The int to pass comes first and the selector second, the reverse of the order the fields are
     * assigned.
     */
    public FactoryStripedSupplier(int value, int id) {
        this.id = id;
        this.value = value;
    }

    @Override // com.google.common.base.Supplier
    public final Object get() {
        // Ids 0 and 1 pick the Factory helpers, 2 picks Striped.a, and any other id picks
        // Striped.c.
        switch (this.id) {
            case 0:
                return AsynchronousMediaCodecAdapter.Factory.b(this.value);
            case 1:
                return AsynchronousMediaCodecAdapter.Factory.a(this.value);
            case 2:
                return Striped.a(this.value);
            default:
                return Striped.c(this.value);
        }
    }
}
