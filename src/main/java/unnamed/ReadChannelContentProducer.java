/*
 * Defers work on one Ktor ReadChannelContent until invoke. Variant 0 hands it to
 * CompressedContentKt.a and any other value to OkHttpEngineKt.a, and invoke returns whatever that
 * call returns.
 */
package unnamed;

import io.ktor.client.engine.okhttp.OkHttpEngineKt;
import io.ktor.http.content.CompressedContentKt;
import io.ktor.http.content.OutgoingContent;

import kotlin.jvm.functions.Function0;

public final class ReadChannelContentProducer implements Function0 {
    public final int variant;
    /**
     * The same content object is passed on every call, and this class neither reads nor replaces
     * it.
     */
    public final OutgoingContent.ReadChannelContent content;

    public ReadChannelContentProducer(OutgoingContent.ReadChannelContent content, int variant) {
        this.variant = variant;
        this.content = content;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.variant) {
            case 0:
                return CompressedContentKt.a(this.content);
            default:
                return OkHttpEngineKt.a(this.content);
        }
    }
}
