/*
 * Defers a GlideDiskCacheKt call on a cache key and Bitmap until invoke runs. Index 0 calls
 * bitmapMessage and any other value calls failBitmapMessage.
 */
package unnamed;

import android.graphics.Bitmap;

import com.bellenor.app.glide.GlideDiskCacheKt;

import kotlin.jvm.functions.Function0;

public final class GlideDiskCacheSupplier implements Function0 {
    public final int index;
    public final String key;
    public final Bitmap bitmap;

    /**
     * Takes the index first and the key last, unlike the field order; both values go unchanged to
     * whichever helper runs.
     */
    public GlideDiskCacheSupplier(int n, Bitmap bitmap, String key) {
        this.index = n;
        this.key = key;
        this.bitmap = bitmap;
    }

    @Override
    public final Object invoke() {
        String key = this.key;
        Bitmap bitmap = this.bitmap;
        switch (this.index) {
            case 0: {
                return GlideDiskCacheKt.bitmapMessage(key, bitmap);
            }
        }
        return GlideDiskCacheKt.failBitmapMessage(key, bitmap);
    }
}
