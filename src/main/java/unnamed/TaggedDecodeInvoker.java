/*
 * Captures a TaggedDecoder, a DeserializationStrategy and an extra value so that one decode step
 * can run later as a Function0. Mode 0 passes the three to TaggedDecoder.b, and any other mode
 * passes them to TaggedDecoder.a; the call's result is returned.
 */
package unnamed;

import kotlin.jvm.functions.Function0;

import kotlinx.serialization.DeserializationStrategy;
import kotlinx.serialization.internal.TaggedDecoder;

public final class TaggedDecodeInvoker implements Function0 {

    public final int mode;
    public final TaggedDecoder decoder;
    public final DeserializationStrategy strategy;
    /**
     * Passed on unchanged as the third argument; nothing here checks it for null.
     */
    public final Object value;

    public TaggedDecodeInvoker(TaggedDecoder taggedDecoder, DeserializationStrategy deserializationStrategy, Object value, int mode) {
        this.mode = mode;
        this.decoder = taggedDecoder;
        this.strategy = deserializationStrategy;
        this.value = value;
    }

    @Override
    public final Object invoke() {
        int mode = this.mode;
        Object value = this.value;
        DeserializationStrategy deserializationStrategy = this.strategy;
        TaggedDecoder taggedDecoder = this.decoder;
        switch (mode) {
            default: {
                return TaggedDecoder.a(taggedDecoder, deserializationStrategy, value);
            }
            case 0: 
        }
        return TaggedDecoder.b(taggedDecoder, deserializationStrategy, value);
    }
}
