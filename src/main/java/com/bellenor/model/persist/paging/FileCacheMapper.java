package com.bellenor.model.persist.paging;

import kotlin.jvm.functions.Function1;

/**
 * Returns the value held by its argument, a PagingCache.FileCache.
 */
public final class FileCacheMapper implements Function1 {
    @Override
    public final Object invoke(final Object p1) {
        return ((PagingCache.FileCache) p1).getValue();
    }
}
