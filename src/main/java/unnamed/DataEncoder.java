/*
 * Firebase ObjectEncoder that forwards each value and its ObjectEncoderContext to one of two
 * static encoder helpers: kind 0 uses JsonDataEncoderBuilder.b, and any other kind uses
 * ProtobufEncoder.Builder.a.
 */
package unnamed;

import com.google.firebase.encoders.ObjectEncoder;
import com.google.firebase.encoders.ObjectEncoderContext;
import com.google.firebase.encoders.json.JsonDataEncoderBuilder;
import com.google.firebase.encoders.proto.ProtobufEncoder;

public final class DataEncoder implements ObjectEncoder {
    public final int kind;

    public DataEncoder(int kind) {
        this.kind = kind;
    }

    @Override
    public final void encode(Object value, Object target) {
        // The context is cast before the switch, so a wrong context type fails the same way for
        // both kinds.
        ObjectEncoderContext context = (ObjectEncoderContext) target;
        switch (this.kind) {
            case 0:
                JsonDataEncoderBuilder.b(value, context);
                return;
            default:
                ProtobufEncoder.Builder.a(value, context);
                return;
        }
    }
}
