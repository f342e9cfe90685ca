/*
 * Implements FailableConsumer by choosing on kind. For kind 0, accept rethrows the value as a
 * Throwable; for any other kind, it hands the value to FailableConsumer.a.
 */
package unnamed;

import org.apache.commons.lang3.function.Failable;
import org.apache.commons.lang3.function.FailableConsumer;

public final class FailableRethrowConsumer implements FailableConsumer {
    public final int kind;

    @Override
    public final void accept(Object value) {
        switch (this.kind) {
            case 0: {
                // A value that is not a Throwable makes this cast throw ClassCastException
                // instead.
                Failable.rethrow((Throwable)value);
                return;
            }
            default: {
                FailableConsumer.a(value);
                return;
            }
        }
    }

    public FailableRethrowConsumer(int kind) {
        this.kind = kind;
    }
}
