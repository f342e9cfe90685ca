/*
 * Binds one ByteReadChannel to a Ktor HttpResponse mapping so it can be passed as a
 * single-argument function. Kind 0 calls BodyProgressKt.b, kind 1 calls DelegatedCallKt.b, and
 * every other kind calls DelegatedCallKt.a, each with the stored channel and the argument cast to
 * HttpResponse.
 */
package unnamed;

import io.ktor.client.plugins.BodyProgressKt;
import io.ktor.client.plugins.observer.DelegatedCallKt;
import io.ktor.client.statement.HttpResponse;
import io.ktor.utils.io.ByteReadChannel;

import kotlin.jvm.functions.Function1;

public final class ByteReadChannelResponseMapper implements Function1 {
    public final int kind;
    public final ByteReadChannel channel;

    public ByteReadChannelResponseMapper(ByteReadChannel byteReadChannel, int kind) {
        this.kind = kind;
        this.channel = byteReadChannel;
    }

    @Override // kotlin.jvm.functions.Function1
    public final Object invoke(Object obj) {
        switch (this.kind) {
            case 0:
                return BodyProgressKt.b(this.channel, (HttpResponse) obj);
            case 1:
                return DelegatedCallKt.b(this.channel, (HttpResponse) obj);
            // Kinds above 1 and negative kinds all land here.
            default:
                return DelegatedCallKt.a(this.channel, (HttpResponse) obj);
        }
    }
}
