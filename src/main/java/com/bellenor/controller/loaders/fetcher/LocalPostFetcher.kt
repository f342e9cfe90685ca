/*
 * Reads one post by key from the post DAO and overlays pending in-memory changes on it. For club
 * payments, it also attaches subscription entities read from the subscription database. The fetch
 * timestamp is Long.MIN_VALUE for a dirty post and null otherwise.
 */
package com.bellenor.controller.loaders.fetcher

import com.bellenor.feature.subscription.model.RoomSubscriptionDao
import com.bellenor.feature.subscription.model.SubscriptionDatabase
import com.bellenor.loader.LocalDataFetcher
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.post.PostType

class LocalPostFetcher(private val key: String, private val refMask: Int) : LocalDataFetcher<Post> {

    /**
     * Lazy, so the subscription database is opened only the first time a club payment with
     * subscription gids is loaded.
     */
    private val subscriptionDao: RoomSubscriptionDao by lazy {
        SubscriptionDatabase.get().subscriptionDao()
    }

    override fun loadData(): Post? {
        val post = DaoManager.postDao.get(key, refMask)

        // Ensure all modifications are visible in the result.
        DaoManager.postDao.applyMemoryChanges(post)

        // Fetch and inject subscriptions for club payments.
        if (post.type == PostType.CLUB_PAYMENT) {
            // A null or empty gid list leaves the subscriptions field untouched and skips the
            // query entirely.
            post.clubPayment.subscriptionGids?.let {
                if (it.isNotEmpty()) {
                    // Each stored row is turned into an entity by toEntity(), so the post holds
                    // entities rather than database rows.
                    post.clubPayment.subscriptions = subscriptionDao.syncGetSubscriptions(it).map { w -> w.toEntity() }
                }
            }
        }
        return post
    }

    /**
     * The result depends only on the DAO's dirty flag for this gid. The post's contents play no
     * part.
     */
    override fun getDataFetchTimestamp(data: Post): Long? = if (DaoManager.postDao.checkIsDirty(data.gid)) Long.MIN_VALUE else null

    override fun cancel() {}
}
