/*
 * Posts counterpart of the sponds adapter: it fetches and stores posts from an optional position
 * and reports the stored position and whether syncing is current.
 */
package com.bellenor.sdk.data.paging.post

import com.bellenor.sdk.domain.exception.ApiFailureException

import io.ktor.serialization.JsonConvertException

interface PostsSyncAdapter {

    @Throws(ApiFailureException::class, JsonConvertException::class)
    suspend fun fetchAndSavePosts(count: Int, syncPosition: PostSyncPosition? = null): Int

    suspend fun getSyncPosition(): PostSyncPosition?

    suspend fun isSyncUpToDate(): Boolean

}
