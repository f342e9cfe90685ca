/*
 * Encodes a value into a Firebase JSON ValueEncoderContext: variant 0 treats the value as a
 * String, and any other variant treats it as a Boolean, each through a JsonDataEncoderBuilder
 * helper.
 */
package unnamed;

import com.google.firebase.encoders.ValueEncoder;
import com.google.firebase.encoders.ValueEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;

public final class JsonValueEncoder implements ValueEncoder {
    public final int variant;

    public JsonValueEncoder(int i) {
        this.variant = i;
    }

    @Override // com.google.firebase.encoders.ValueEncoder
    public final void encode(Object obj, Object obj2) {
        int i = this.variant;
        // Any non-zero variant takes the Boolean branch, so a String passed in that case throws
        // ClassCastException.
        if (i == 0) {
            JsonDataEncoderBuilder.c((String) obj, (ValueEncoderContext) obj2);
        } else {
            JsonDataEncoderBuilder.a((Boolean) obj, (ValueEncoderContext) obj2);
        }
    }
}
