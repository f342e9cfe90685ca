/*
 * Defers a call on a String and a Uri to GlideDiskCacheKt until invoke() runs. Kind 0 calls
 * lookupCacheEntry, and any other kind calls storeCacheEntry. Both receive the same two captured
 * values in the same order, and invoke() returns the result as is.
 */
package unnamed;

import android.net.Uri;

import com.bellenor.app.glide.GlideDiskCacheKt;

import kotlin.jvm.functions.Function0;

public final class GlideDiskCacheLambda implements Function0 {
    // Selects which target invoke() dispatches to
    public final int kind;
    public final String arg1;
    public final Uri arg2;

    public GlideDiskCacheLambda(String str, Uri uri, int i) {
        kind = i;
        this.arg1 = str;
        this.arg2 = uri;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (kind) {
            case 0:
                return GlideDiskCacheKt.lookupCacheEntry(this.arg1, this.arg2);
            default:
                return GlideDiskCacheKt.storeCacheEntry(this.arg1, this.arg2);
        }
    }
}
