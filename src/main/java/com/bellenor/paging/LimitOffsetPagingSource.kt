/*
 * Pages a PagingQuery by limit and offset on the IO dispatcher, and invalidates itself when the
 * tracker reports changes under the given paths. The first load counts the items, caches the count
 * and queries a page, all inside query.sync. Later loads reuse the cached count and return INVALID
 * if the source was invalidated in the meantime. PagingUtil does the key and range arithmetic.
 */
package com.bellenor.paging

import androidx.paging.PagingSource
import androidx.paging.PagingState
import com.bellenor.model.track.InvalidationObserver
import com.bellenor.model.track.InvalidationTracker
import java.util.concurrent.atomic.AtomicInteger
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

class LimitOffsetPagingSource<Value : Any>(
    private val query: PagingQuery<Value>,
    invalidationTracker: InvalidationTracker,
    paths: Array<String>
) : PagingSource<Int, Value>() {

    /**
     * Holds INITIAL_ITEM_COUNT until the first load stores the real total.
     */
    private val itemCount = AtomicInteger(PagingUtil.INITIAL_ITEM_COUNT)

    private val observer = InvalidationObserver(paths, invalidationTracker, this::invalidate)

    override val jumpingSupported: Boolean get() = true

    override fun getRefreshKey(state: PagingState<Int, Value>): Int? =
        PagingUtil.getClippedRefreshKey(state)

    override suspend fun load(params: LoadParams<Int>): LoadResult<Int, Value> =
        withContext(Dispatchers.IO) {
            // Registers with the tracker on the first load, so that later changes invalidate this
            // source.
            observer.registerIfNecessary()

            when (val itemCount = itemCount.get()) {
                PagingUtil.INITIAL_ITEM_COUNT -> initialLoad(params)
                else -> nonInitialLoad(params, itemCount)
            }
        }

    /**
     * The count and the first page are read within a single query.sync call.
     */
    private fun initialLoad(params: LoadParams<Int>): LoadResult<Int, Value> =
        query.sync {
            val count = query.queryCount()
            itemCount.set(count)
            queryPage(params, count)
        }

    // Returns INVALID if this source was invalidated while the page was queried.
    @Suppress("UNCHECKED_CAST")
    private fun nonInitialLoad(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> =
        queryPage(params, itemCount).takeUnless { invalid } ?: PagingUtil.INVALID as LoadResult<Int, Value>

    private fun queryPage(params: LoadParams<Int>, itemCount: Int): LoadResult<Int, Value> =
        PagingUtil.queryPage(params, itemCount) { limit, offset ->
            query.queryPage(limit, offset)
        }
}
