package com.bellenor.sdk.data.repository

import com.bellenor.sdk.data.database.dao.PostDao
import com.bellenor.sdk.data.database.model.DbPostListEntry
import com.bellenor.sdk.data.database.model.DbPostSyncPosition
import com.bellenor.sdk.data.database.model.DbPostSyncUpToDate
import com.bellenor.sdk.data.database.model.DbUnengagedPostListEntry
import com.bellenor.sdk.data.database.model.DbUnengagedPostSyncPosition
import com.bellenor.sdk.data.eventhandler.PostEventHandler
import com.bellenor.sdk.data.mapper.toDbPostWithRelations
import com.bellenor.sdk.data.network.api.PostApi
import com.bellenor.sdk.data.paging.post.PostSyncPosition
import com.bellenor.sdk.data.paging.post.PostsSyncAdapter
import com.bellenor.sdk.domain.exception.ApiFailureException
import com.bellenor.sdk.domain.model.SortOrder
import com.bellenor.sdk.domain.model.post.PostTypeFilter
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.repository.BadgeRepository
import com.bellenor.sdk.domain.repository.PostRepository
import com.bellenor.sdk.domain.session.Me
import io.ktor.serialization.JsonConvertException

// This file shows part of the class PostRepositoryImpl: its paging and unengaged sync adapters,
// which fetch posts from the API, save them with their list entries and sync positions, and report sync state.
// Used here, declared in other parts:
//   internal fun savePostWithRelations(dbPostWithRelations: DbPostWithRelations)
//   companion object
class PostRepositoryImpl(
    private val postApi: PostApi,
    private val postDao: PostDao,
    private val badgeRepository: BadgeRepository,
) : BasicGroupRepositoryImpl(), PostRepository, PostEventHandler, MatchPollRepository {

    /**
     * Each combination of typeFilter, groupId, subgroupId and variant is a separate list, with its
     * own entries, sync position and up-to-date marker.
     */
    inner class PagingSyncAdapter(
        val typeFilter: PostTypeFilter,
        val groupId: String? = null,
        val subgroupId: String? = null,
        val filter: PostsFilter? = null,
    ) : PostsSyncAdapter {
        // Keeps list entries and sync state of differently filtered lists apart
        private val variant: String = filter?.toString() ?: ""

        /**
         * An API or parsing failure is thrown before the transaction starts, so a failed fetch
         * stores nothing.
         */
        @Throws(ApiFailureException::class, JsonConvertException::class)
        override suspend fun fetchAndSavePosts(count: Int, syncPosition: PostSyncPosition?): Int {
            // Ascending lists page forward from the cursor as a lower bound (fromDate); all
            // others, including a null filter, page backward with it as an upper bound (toDate).
            val sortOrderedAsc = filter?.sortOrder == SortOrder.ASC
            val cursorTimestamp = syncPosition?.cursorTimestamp
            val apiResponse = postApi.getPosts(
                type = typeFilter,
                groupId = groupId,
                subgroupId = subgroupId,
                postsFilter = filter,
                toDate = if (sortOrderedAsc) null else cursorTimestamp,
                fromDate = if (sortOrderedAsc) cursorTimestamp else null,
                prevId = syncPosition?.prevId,
                maxPosts = count,
            )
            // Badge counts are touched only when the response carries at least one; any count the
            // server omits keeps its stored value.
            if (apiResponse.plainBadgeCount != null || apiResponse.pollBadgeCount != null ||
                apiResponse.paymentBadgeCount != null || apiResponse.subscriptionBadgeCount != null ||
                apiResponse.instalmentsBadgeCount != null
            ) {
                badgeRepository.updateBadgeCounts { counts ->
                    counts.copy(
                        subscriptions = apiResponse.subscriptionBadgeCount ?: counts.subscriptions,
                        instalments = apiResponse.instalmentsBadgeCount ?: counts.instalments,
                        posts = apiResponse.plainBadgeCount ?: counts.posts,
                        polls = apiResponse.pollBadgeCount ?: counts.polls,
                        payments = apiResponse.paymentBadgeCount ?: counts.payments,
                    )
                }
            }
            val profileId = Me.profileId
            val dbPosts = apiResponse.posts.map { it.toDbPostWithRelations(profileId) }
            val listEntries = dbPosts.map { dbPost ->
                DbPostListEntry(
                    postId = dbPost.post.id,
                    typeFilter = typeFilter,
                    groupId = groupId ?: "",
                    subgroupId = subgroupId ?: "",
                    variant = variant,
                )
            }
            // Computed before the transaction so that only database writes run inside it.
            val nextSyncPosition = nextSyncPosition(filter, count, apiResponse.posts)
            transactionManager.transaction {
                dbPosts.forEach { savePostWithRelations(it) }
                // A null sync position means a first page or refresh: old entries for this list
                // are dropped and the list is marked up to date. Because this runs in the same
                // transaction as the new inserts, the list is never left half replaced.
                if (syncPosition == null) {
                    // Null group and subgroup ids are stored as "" so that writes here and lookups
                    // in getSyncPosition and isSyncUpToDate use the same key.
                    postDao.deleteListEntries(typeFilter, groupId ?: "", subgroupId ?: "", variant)
                    postDao.insertSyncUpToDate(
                        DbPostSyncUpToDate(
                            typeFilter = typeFilter,
                            groupId = groupId ?: "",
                            subgroupId = subgroupId ?: "",
                            variant = variant,
                        )
                    )
                }
                if (listEntries.isNotEmpty()) {
                    postDao.upsertListEntries(listEntries)
                }
                // The sync position is written even when the page is empty, so the cursor always
                // reflects the latest fetch.
                postDao.upsertSyncPosition(
                    DbPostSyncPosition(
                        type = typeFilter,
                        groupId = groupId ?: "",
                        subgroupId = subgroupId ?: "",
                        variant = variant,
                        cursorTimestamp = nextSyncPosition.cursorTimestamp,
                        prevId = nextSyncPosition.prevId,
                    )
                )
            }
            // Counts posts returned by the API. A value below count does not by itself mean the
            // list has ended.
            return apiResponse.posts.size
        }

        override suspend fun getSyncPosition(): PostSyncPosition? {
            val dbSyncPosition = postDao.getSyncPosition(typeFilter, groupId ?: "", subgroupId ?: "", variant)
            return dbSyncPosition?.let {
                PostSyncPosition(
                    cursorTimestamp = it.cursorTimestamp,
                    prevId = it.prevId
                )
            }
        }

        override suspend fun isSyncUpToDate(): Boolean {
            return postDao.isSyncUpToDate(typeFilter, groupId ?: "", subgroupId ?: "", variant)
        }
    }

    /**
     * Unengaged lists are keyed by typeFilter alone and are fetched with byBookkeeper set.
     */
    inner class UnengagedPagingSyncAdapter(
        val typeFilter: PostTypeFilter,
    ) : PostsSyncAdapter {
        /**
         * Only PAYMENT gets a filter; every other type passes null and so pages in descending
         * order.
         */
        private val filter = if (typeFilter == PostTypeFilter.PAYMENT) PostsFilter.PAYMENT_ALL else null

        @Throws(ApiFailureException::class, JsonConvertException::class)
        override suspend fun fetchAndSavePosts(count: Int, syncPosition: PostSyncPosition?): Int {
            val sortOrderedAsc = filter?.sortOrder == SortOrder.ASC
            val cursorTimestamp = syncPosition?.cursorTimestamp
            val apiResponse = postApi.getPosts(
                type = typeFilter,
                postsFilter = filter,
                toDate = if (sortOrderedAsc) null else cursorTimestamp,
                fromDate = if (sortOrderedAsc) cursorTimestamp else null,
                prevId = syncPosition?.prevId,
                maxPosts = count,
                byBookkeeper = true,
            )
            val dbPosts = apiResponse.posts.map { it.toDbPostWithRelations(Me.profileId) }
            val listEntries = dbPosts.map { dbPost ->
                DbUnengagedPostListEntry(
                    postId = dbPost.post.id,
                    typeFilter = typeFilter,
                )
            }
            val nextSyncPosition = nextSyncPosition(filter, count, apiResponse.posts)
            transactionManager.transaction {
                dbPosts.forEach { savePostWithRelations(it) }
                if (syncPosition == null) {
                    // Unlike PagingSyncAdapter, no up-to-date marker is written here.
                    postDao.deleteUnengagedListEntries(typeFilter)
                }
                if (listEntries.isNotEmpty()) {
                    postDao.upsertUnengagedListEntries(listEntries)
                }
                // The next cursor timestamp is stored as maxTimestamp and read back as
                // cursorTimestamp in getSyncPosition.
                postDao.upsertUnengagedSyncPosition(
                    DbUnengagedPostSyncPosition(
                        type = typeFilter,
                        maxTimestamp = nextSyncPosition.cursorTimestamp,
                        prevId = nextSyncPosition.prevId,
                    )
                )
            }
            return apiResponse.posts.size
        }

        override suspend fun getSyncPosition(): PostSyncPosition? {
            val dbSyncPosition = postDao.getUnengagedSyncPosition(typeFilter)
            return dbSyncPosition?.let {
                PostSyncPosition(
                    cursorTimestamp = it.maxTimestamp,
                    prevId = it.prevId
                )
            }
        }

        /**
         * Unengaged lists store no up-to-date marker, so this always reports false.
         */
        override suspend fun isSyncUpToDate(): Boolean = false
    }
}
