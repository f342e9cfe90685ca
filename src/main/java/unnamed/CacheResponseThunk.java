/*
 * Defers one of two static CacheResponse calls on a captured response until invoke, choosing by
 * the selector fixed at construction.
 */
package unnamed;

import coil.network.CacheResponse;

import kotlin.jvm.functions.Function0;

public final class CacheResponseThunk implements Function0 {
    public final int variant;
    public final CacheResponse response;

    public CacheResponseThunk(CacheResponse cacheResponse, int i) {
        this.variant = i;
        this.response = cacheResponse;
    }

    @Override
    public final Object invoke() {
        // 0 picks b; every other selector, not only 1, picks a.
        switch (this.variant) {
            case 0:
                return CacheResponse.b(this.response);
            default:
                return CacheResponse.a(this.response);
        }
    }
}
