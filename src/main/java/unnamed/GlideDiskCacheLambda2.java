/*
 * Defers building a message from a captured string and byte array until invoked. classId 0 calls
 * failBytesMessage; any other value calls bytesMessage.
 */
package unnamed;

import com.bellenor.app.glide.GlideDiskCacheKt;

import kotlin.jvm.functions.Function0;

public final class GlideDiskCacheLambda2 implements Function0 {
    public final int classId;
    public final String text;
    public final byte[] bytes;

    public GlideDiskCacheLambda2(String text, byte[] bytes, int classId) {
        this.classId = classId;
        this.text = text;
        this.bytes = bytes;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        // Only 0 selects the failure variant; every other id, not just 1, falls to the default.
        switch (this.classId) {
            case 0:
                return GlideDiskCacheKt.failBytesMessage(this.text, this.bytes);
            default:
                return GlideDiskCacheKt.bytesMessage(this.text, this.bytes);
        }
    }
}
