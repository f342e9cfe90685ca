/*
 * Announces a new post. At construction it copies the post's type, group gid and subgroup gids out
 * of the Post, so listeners do not hold the entity. isInGroup lets a listener check whether the
 * post belongs to a given group and, optionally, one subgroup.
 */
package com.bellenor.controller.events.posts

import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.eventbus.Event
import com.bellenor.sdk.domain.model.post.PostType

class PostCreatedEvent(
    post: Post,
    val isFromGroupFile: Boolean,
) : BaseSinglePostEvent(Event.EventType.POST_CREATED, post.gid) {

    private val mutableSubgroupGids = hashSetOf<String>()

    /**
     * Returns the backing set typed as a read-only Set, not a copy.
     */
    val subgroupGids: Set<String>
        get() = mutableSubgroupGids

    val postType: PostType = post.type

    val groupGid: String = post.groupGid

    init {
        // A null subgroups list leaves the set empty, and repeated subgroup gids collapse into one
        // entry.
        post.subgroups?.forEach {
            mutableSubgroupGids += it.subgroupGid
        }
    }

    fun containsSubgroup(subgroupGid: String): Boolean {
        return subgroupGid in mutableSubgroupGids
    }

    val subgroupsCount: Int
        get() = mutableSubgroupGids.size

    /**
     * Check if it's belonging to the group & subgroup.
     */
    fun isInGroup(groupGid: String, subgroupGid: String?): Boolean {
        if (!groupGid.equals(this.groupGid)) {
            return false
        }
        // With no subgroup given, only a post without subgroups matches. For example, a post in
        // subgroups {a} fails isInGroup(g, null) but passes isInGroup(g, "a").
        return if (subgroupGid.isNullOrEmpty()) {
            subgroupsCount < 1
        } else {
            containsSubgroup(subgroupGid)
        }
    }
}
