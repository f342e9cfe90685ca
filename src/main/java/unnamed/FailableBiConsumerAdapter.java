/*
 * Adapts a stored consumer to java.util.function.BiConsumer by passing the consumer and both
 * arguments to a static helper chosen by variant.
 */
package unnamed;

import java.util.function.BiConsumer;

import org.apache.commons.lang3.Functions;
import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableBiConsumer;

public final class FailableBiConsumerAdapter implements BiConsumer {
    public final int variant;
    /**
     * Typed as Object because it holds a lang3.function FailableBiConsumer for variant 0 and a
     * Functions.FailableBiConsumer for any other variant, so a mismatch throws ClassCastException
     * in accept.
     */
    public final Object consumer;

    public FailableBiConsumerAdapter(Object obj, int i2) {
        this.variant = i2;
        this.consumer = obj;
    }

    @Override
    public final void accept(Object obj, Object obj2) {
        int i2 = this.variant;
        Object obj3 = this.consumer;
        switch (i2) {
            case 0:
                Failable.n((FailableBiConsumer) obj3, obj, obj2);
                return;
            default:
                Functions.j((Functions.FailableBiConsumer) obj3, obj, obj2);
                return;
        }
    }
}
