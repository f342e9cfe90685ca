/*
 * Defers one of two calls that each take an object, a string, a second argument and a long:
 * GroupRepositoryImpl.fetchChallengeShare or ImageLruDiskCache.a. Each constructor fixes the
 * selector for its own receiver type, so the casts in invoke match what was stored.
 */
package unnamed;

import android.content.Context;

import com.bellenor.sdk.data.repository.GroupRepositoryImpl;
import com.stripe.android.uicore.image.ImageLruDiskCache;

import kotlin.jvm.functions.Function0;

public final class RepositoryDiskCacheInvoker implements Function0 {
    public final int selector;
    /**
     * Holds a String when built for the repository and a Context when built for the disk cache.
     */
    public final Object argument;
    public final String key;
    public final long longValue;
    public final Object receiver;

    public RepositoryDiskCacheInvoker(GroupRepositoryImpl groupRepositoryImpl, String str, String str2, long j) {
        this.selector = 0;
        this.receiver = groupRepositoryImpl;
        // For the repository, the first string becomes key and the second becomes argument, and
        // invoke passes them in that order after the repository.
        this.key = str;
        this.argument = str2;
        this.longValue = j;
    }

    @Override
    public final Object invoke() {
        int i = this.selector;
        long j = this.longValue;
        String str = this.key;
        Object obj = this.argument;
        Object obj2 = this.receiver;
        switch (i) {
            case 0:
                return GroupRepositoryImpl.fetchChallengeShare((GroupRepositoryImpl) obj2, str, (String) obj, j);
            default:
                return ImageLruDiskCache.a((ImageLruDiskCache) obj2, (Context) obj, str, j);
        }
    }

    public RepositoryDiskCacheInvoker(ImageLruDiskCache imageLruDiskCache, Context context, String str, long j) {
        this.selector = 1;
        this.receiver = imageLruDiskCache;
        this.argument = context;
        this.key = str;
        this.longValue = j;
    }
}
