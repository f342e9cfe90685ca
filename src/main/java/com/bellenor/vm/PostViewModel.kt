/*
 * Serves one post LiveData per gid, built by the invalidation tracker from the local post DAO and
 * refreshed from the network when needed. Club payment posts get their subscriptions filled in
 * from the subscription database on each load. Creating an entry starts event listening. Group,
 * comment and reaction events then invalidate matching cached entries, except events this view
 * model raised itself.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.controller.api.postApi
import com.bellenor.controller.events.comments.BasePostCommentEvent
import com.bellenor.controller.events.reactions.PostCommentReactionEvent
import com.bellenor.feature.subscription.model.RoomSubscriptionDao
import com.bellenor.feature.subscription.model.SubscriptionDatabase
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.Post
import com.bellenor.model.track.DataInvalidation
import com.bellenor.model.track.DataInvalidation.path
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.model.track.NetworkFetcher
import com.bellenor.model.track.ResourceLiveData
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.eventbus.SingleGroupEvent
import com.bellenor.sdk.domain.model.post.PostType

class PostViewModel : EventListenViewModel() {

    /**
     * The subscription database is opened only on first access, which happens only for club
     * payment posts.
     */
    private val subscriptionDao: RoomSubscriptionDao by lazy {
        SubscriptionDatabase.get().subscriptionDao()
    }

    private val postProvider = ResourceLiveDataProvider<String, Post> {
        startListening()
        createPostLiveData(it)
    }

    private fun createPostLiveData(postGid: String): ResourceLiveData<Post> =
        DataInvalidationTracker.createResourceLiveData(
            viewModelScope,
            "posts".path(postGid),
            PostNetworkFetcher(postGid, this)
        ) {
            DaoManager.postDao.get(postGid, -1).apply {
                DaoManager.postDao.applyMemoryChanges(this)
                val post = this
                // Club payment posts carry their subscriptions from the local subscription store
                if (post != null && post.type == PostType.CLUB_PAYMENT) {
                    val paymentGids = post.clubPayment.subscriptionGids
                    // With null or empty gids there is no lookup, and subscriptions keep the value
                    // stored on the post.
                    if (!paymentGids.isNullOrEmpty()) {
                        post.clubPayment.subscriptions =
                            subscriptionDao.syncGetSubscriptions(paymentGids).map { it.toEntity() }
                    }
                }
            }
        }

    val keys: Set<String>
        get() = postProvider.keys

    fun getLiveData(key: String): ResourceLiveData<Post> = postProvider[key]

    fun invalidate(key: String) {
        // Only entries that already exist are invalidated; an unknown key does nothing and creates
        // no LiveData.
        peekLiveData(key)?.invalidate(false)
    }

    override fun onEvent(event: Event) {
        // The fetcher passes this view model to retrievePost as its caller, and events whose
        // source is this view model are skipped here.
        if (event.source == this) {
            return
        }
        when (event.type()) {
            Event.EventType.GROUPS_CHANGED -> {
                // A groups change invalidates every cached post.
                for (gid in keys) {
                    invalidate(gid)
                }
            }
            Event.EventType.POST_COMMENT_CHANGED, Event.EventType.POST_COMMENTS_CHANGED -> {
                // The cast assumes the event class matches its type; a mismatch throws
                // ClassCastException.
                invalidate((event as BasePostCommentEvent).postGid)
            }
            Event.EventType.POST_COMMENT_REACTION -> {
                invalidate((event as PostCommentReactionEvent).postGid)
            }
            Event.EventType.GROUP_CHANGED, Event.EventType.GROUP_DELETED -> {
                val groupGid = (event as SingleGroupEvent).groupGid
                // Only posts whose data has loaded can match. For example, if loaded posts A and B
                // are in the group and post C has not loaded yet, only A and B are invalidated.
                postProvider.resources.mapNotNull { it.data }.filter { it.groupGid == groupGid }.forEach {
                    invalidate(it.gid)
                }
            }
            else -> {}
        }
    }

    fun peekLiveData(key: String): ResourceLiveData<Post>? = postProvider.peek(key)

    private class PostNetworkFetcher(private val postGid: String, private val caller: Any) : NetworkFetcher<Post> {
        // The network is used when nothing is cached or the cached post is marked out of sync.
        override fun isNetworkFetchRequired(data: Post?) = data == null || data.isOutOfSync

        override suspend fun fetchFromNetwork(callBeforeSave: () -> Unit) =
            postApi.retrievePost(postGid, caller, callBeforeSave)
    }
}
