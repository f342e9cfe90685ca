package com.bellenor.paging

import androidx.paging.PagingSource.LoadParams
import androidx.paging.PagingSource.LoadResult
import androidx.paging.PagingSource.LoadResult.Invalid
import androidx.paging.PagingSource.LoadResult.Page
import androidx.paging.PagingState
import kotlin.math.max

object PagingUtil {

    /**
     * Calculate the limit paging param
     *
     * @param params The load parameters
     * @param key The calculated key
     *
     * @return The paging query limit
     */
    fun getLimit(params: LoadParams<Int>, key: Int): Int =
        when (params) {
            is LoadParams.Prepend -> if (key < params.loadSize) key else params.loadSize
            else -> params.loadSize
        }

    /**
     * Calculate the offset paging param
     *
     * @param params The load parameters
     * @param key The calculated key
     * @param itemCount The total count of items that can be queried
     *
     * @return The paging query offset
     */
    fun getOffset(params: LoadParams<Int>, key: Int, itemCount: Int): Int =
        when (params) {
            is LoadParams.Prepend ->
                if (key < params.loadSize) 0 else key - params.loadSize
            is LoadParams.Append -> key
            is LoadParams.Refresh -> if (key >= itemCount) {
                // A refresh key past the end loads the last page instead; for example itemCount
                // 50, loadSize 20 and key 60 give offset 30.
                max(0, itemCount - params.loadSize)
            } else {
                key
            }
        }

    /**
     * Clip the refresh item key to make sure that loading forward does not
     * result in indices with negative position.
     */
    fun <Value : Any> getClippedRefreshKey(state: PagingState<Int, Value>): Int? {
        return state.anchorPosition?.let {
            // Centres the initial load on the anchor; for example anchor 10 and initialLoadSize 60
            // clip to 0.
            max(0, it - state.config.initialLoadSize / 2)
        }
    }

    fun <Value : Any> queryPage(
        params: LoadParams<Int>,
        itemCount: Int,
        query: (Int, Int) -> List<Value>
    ): LoadResult<Int, Value> {
        val key = params.key ?: 0
        val limit = getLimit(params, key)
        val offset = getOffset(params, key, itemCount)

        val data = query(limit, offset)
        val nextKey = offset + data.size
        // At offset 0, or with an empty page, prevKey is null, which stops prepending.
        val prevKey = offset.takeIf { it > 0 && data.isNotEmpty() }

        // An empty or short page, or reaching itemCount, leaves nextKey null, which stops
        // appending.
        return Page(
            data = data,
            prevKey = prevKey,
            nextKey = nextKey.takeIf { it < itemCount && data.isNotEmpty() && data.size >= limit },
            // The number of items in front of this load
            itemsBefore = offset,
            itemsAfter = max(0, itemCount - nextKey)
        )
    }

    /**
     * Typed as Any so that one instance serves every source; callers cast it.
     */
    val INVALID = Invalid<Any, Any>()

    /**
     * -1 marks the count as not yet queried.
     */
    const val INITIAL_ITEM_COUNT = -1
}
