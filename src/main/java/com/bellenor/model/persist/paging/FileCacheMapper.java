package com.bellenor.model.persist.paging;

import kotlin.jvm.functions.Function1;

/**
 * Passes its argument, cast to PagingCache.FileCache, to PagingCache.mapFileCache.
 */
public final class FileCacheMapper implements Function1 {
    @Override
    public final Object invoke(final Object p1) {
        return PagingCache.mapFileCache((PagingCache.FileCache) p1);
    }
}
