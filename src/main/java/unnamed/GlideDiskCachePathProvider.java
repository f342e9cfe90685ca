/*
 * Deferred message builder that, on invoke, calls one of two GlideDiskCacheKt message functions
 * with the captured cache directory and key. Selector 0 gives the fail message and any other value
 * the source message.
 */
package unnamed;

import com.bellenor.app.glide.GlideDiskCacheKt;

import java.io.File;

import kotlin.jvm.functions.Function0;

public final class GlideDiskCachePathProvider implements Function0 {
    public final int selector;
    public final String key;
    public final File cacheDir;

    public GlideDiskCachePathProvider(String str, File file, int i) {
        this.selector = i;
        this.key = str;
        this.cacheDir = file;
    }

    @Override // kotlin.jvm.functions.Function0
    public final Object invoke() {
        switch (this.selector) {
            case 0:
                // The key is captured first at construction but passed after the directory here,
                // so the argument order differs from the constructor's.
                String str = this.key;
                return GlideDiskCacheKt.failFileMessage(this.cacheDir, str);
            default:
                String str2 = this.key;
                return GlideDiskCacheKt.sourceFileMessage(this.cacheDir, str2);
        }
    }
}
