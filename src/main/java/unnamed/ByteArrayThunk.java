/*
 * Wraps a byte array as a no-argument function that hands it to FormDslKt.g or
 * MultiPartFormDataContent.a, picked by the constructor used.
 */
package unnamed;

import io.ktor.client.request.forms.FormDslKt;
import io.ktor.client.request.forms.MultiPartFormDataContent;

import kotlin.jvm.functions.Function0;

public final class ByteArrayThunk implements Function0 {

    public final int kind;

    public final byte[] bytes;

    /**
     * Sets kind 0. The argument must be a byte[] whose static type is Object, because an argument
     * typed as byte[] selects the kind 1 constructor instead.
     */
    public ByteArrayThunk(Object bytes) {
        this.kind = 0;
        this.bytes = (byte[]) bytes;
    }

    @Override
    public final Object invoke() {
        int kind = this.kind;
        byte[] bytes = this.bytes;
        switch (kind) {
            case 0:
                return FormDslKt.g(bytes);
            default:
                return MultiPartFormDataContent.a(bytes);
        }
    }

    public ByteArrayThunk(byte[] bytes) {
        this.kind = 1;
        this.bytes = bytes;
    }
}
