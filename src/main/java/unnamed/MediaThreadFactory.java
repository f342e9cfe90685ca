/*
 * Creates threads by delegating newThread to one of two media3 Util methods with the stored prefix
 * and the runnable; kind 0 selects Util.e and any other value selects Util.d.
 */
package unnamed;

import androidx.media3.common.util.Util;

import java.util.concurrent.ThreadFactory;

public final class MediaThreadFactory implements ThreadFactory {
    public final int kind;
    public final String prefix;

    public MediaThreadFactory(String str, int i) {
        this.kind = i;
        this.prefix = str;
    }

    @Override
    public final Thread newThread(Runnable runnable) {
        switch (this.kind) {
            case 0:
                return Util.e(this.prefix, runnable);
            default:
                return Util.d(this.prefix, runnable);
        }
    }
}
