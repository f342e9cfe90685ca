/*
 * A Consumer whose accept only asserts that its argument is non-null, throwing
 * NullPointerException through Guava Preconditions otherwise.
 */
package unnamed;

import com.google.common.base.Preconditions;

import java.util.function.Consumer;

public final class NonNullConsumer
implements Consumer {
    @Override
    public final void accept(Object value) {
        Preconditions.checkNotNull(value);
    }
}
