/*
 * Gathers a post and its group's memberships from two activity-scoped view models, then passes the
 * members, the post and a data map to the inherited callback. Each observer in init stores its
 * latest value and calls tryLoadDataForCallback. onLoadDataForCallback does nothing until both
 * values are present and the membership list is non-empty. It builds the map off the main thread
 * and calls callback back on the activity's lifecycle scope.
 */
package com.bellenor.feature.ait.provider

import androidx.activity.viewModels
import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.lifecycleScope
import com.bellenor.model.entities.Post
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.ui.viewmodel.group.MembershipsViewModel
import com.bellenor.sdk.ui.viewmodel.viewModelWithKey
import com.bellenor.vm.PostViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class PostAitTagDataProvider(
    private val activity: FragmentActivity,
    private val postGid: String,
    private val groupGid: String,
) : GroupDataProvider<Post>() {
    /**
     * Set only by non-deleted posts, so a null or deleted update leaves the last good post in
     * place.
     */
    private var post: Post? = null
    private val postViewModel: PostViewModel by activity.viewModels()
    private var memberships: List<Membership>? = null
    /**
     * The view model is requested with groupGid as its key, so the instance is tied to this group.
     */
    private val membershipsViewModel: MembershipsViewModel by activity.viewModelWithKey({ groupGid }) {
        MembershipsViewModel(it)
    }

    init {
        postViewModel.getLiveData(postGid).observeData(activity) {
            if (it != null && !it.isDeleted) {
                post = it
                tryLoadDataForCallback()
            }
        }
        membershipsViewModel.observeMemberships(activity) {
            memberships = it
            tryLoadDataForCallback()
        }
    }

    // Collects the member ids and the member/guardian profile ids of memberships in the post's subgroups.
    fun prepareSubgroupGids(
        post: Post,
        memberships: List<Membership>,
    ): Pair<Set<String>, Set<String>> {
        // Subgroups with a null gid are dropped, and an empty result returns two empty sets.
        val subgroupGids = post.subgroups?.mapNotNull { it.subgroupGid } ?: emptyList()
        if (subgroupGids.isEmpty()) {
            return emptySet<String>() to emptySet()
        }
        val subgroupMemberGids = HashSet<String>()
        val subgroupProfileGids = HashSet<String>()
        memberships.forEach {
            // For example, if the post has subgroup a and a membership has b and a, that
            // membership's id, profile id and guardians' profile ids are all collected.
            if (it.subgroups.any { s -> subgroupGids.contains(s.id) }) {
                subgroupMemberGids.add(it.id)
                it.profileId?.let { p -> subgroupProfileGids.add(p) }
                it.guardians.forEach { g ->
                    g.profileId?.let { p -> subgroupProfileGids.add(p) }
                }
            }
        }
        return subgroupMemberGids to subgroupProfileGids
    }

    override fun onLoadDataForCallback() {
        val post = post ?: return
        val memberships = memberships ?: return
        // An empty membership list never reaches callback.
        if (memberships.isEmpty()) {
            return
        }
        activity.lifecycleScope.launch {
            // The set building and prepareData run on Dispatchers.Default, and callback runs after
            // resuming on lifecycleScope.
            val (members, map) = withContext(Dispatchers.Default) {
                prepareSubgroupGids(post, memberships).let {
                    val pair = prepareData(memberships)
                    // The map returned by prepareData must be mutable, because both subgroup sets
                    // are added under these keys.
                    pair.second["subgroup_member_gids"] = it.first
                    pair.second["subgroup_profile_gids"] = it.second
                    pair
                }
            }
            callback(members, post, map)
        }
    }
}
