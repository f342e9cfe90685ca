package com.bellenor.sdk.data.database.dao

import androidx.paging.PagingSource
import androidx.room.RoomDatabase
import androidx.room.RoomRawQuery
import androidx.room.paging.LimitOffsetPagingSource
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * A Room LimitOffsetPagingSource that loads on Dispatchers.IO, as the app's own LimitOffsetPagingSource does. Room counts
 * the first load done only once its caller resumes and drops an invalidation that comes before, so with the main thread
 * as caller, busy opening a screen, the rows the list's mediator saved just after the first load never showed.
 */
abstract class IoLimitOffsetPagingSource<Value : Any>(query: RoomRawQuery, db: RoomDatabase, vararg tables: String) :
    LimitOffsetPagingSource<Value>(query, db, *tables) {

    override suspend fun load(params: PagingSource.LoadParams<Int>): PagingSource.LoadResult<Int, Value> =
        withContext(Dispatchers.IO) { super.load(params) }
}
