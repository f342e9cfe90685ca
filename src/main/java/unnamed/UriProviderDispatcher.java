/*
 * Binds one Uri into a no-argument function. Variant 0 returns
 * VideoCompressManager.compressCanceledMessage for that Uri and any other value
 * compressFailedMessage. The message is recomputed on every invoke.
 */
package unnamed;

import android.net.Uri;

import com.bellenor.sdk.data.video.VideoCompressManager;

import kotlin.jvm.functions.Function0;

public final class UriProviderDispatcher implements Function0 {
    public final int variant;
    public final Uri uri;

    @Override
    public final Object invoke() {
        int variant = this.variant;
        Uri uri = this.uri;
        switch (variant) {
            case 0:
                return VideoCompressManager.compressCanceledMessage(uri);
            default:
                return VideoCompressManager.compressFailedMessage(uri);
        }
    }

    public UriProviderDispatcher(Uri uri, int i) {
        this.variant = i;
        this.uri = uri;
    }
}
