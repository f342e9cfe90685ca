/*
 * Binds a byte channel so that a later single-argument call, given a Throwable, forwards the
 * channel and that cause to one of three static channel helpers chosen by the variant.
 */
package unnamed;

import io.ktor.utils.io.ByteChannel;
import io.ktor.utils.io.ByteChannelUtilsKt;
import io.ktor.utils.io.ByteReadChannelOperationsKt;
import io.ktor.utils.io.ByteWriteChannelOperationsKt;

import kotlin.jvm.functions.Function1;

public final class ChannelCloseAction implements Function1 {
    /**
     * 0 selects the ByteChannelUtilsKt helper and 1 the ByteReadChannelOperationsKt helper. Any
     * other value selects the ByteWriteChannelOperationsKt helper.
     */
    public final int variant;
    public final ByteChannel channel;

    public ChannelCloseAction(ByteChannel byteChannel, int i) {
        this.variant = i;
        this.channel = byteChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        int variant = this.variant;
        ByteChannel byteChannel = this.channel;
        // The cast runs before the switch, so a non-Throwable argument fails for every variant,
        // while a null cause passes the cast.
        Throwable cause = (Throwable) obj;
        switch (variant) {
            case 0:
                return ByteChannelUtilsKt.a(byteChannel, cause);
            case 1:
                return ByteReadChannelOperationsKt.a(byteChannel, cause);
            default:
                return ByteWriteChannelOperationsKt.b(byteChannel, cause);
        }
    }
}
