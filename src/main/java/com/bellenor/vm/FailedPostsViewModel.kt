/*
 * Combines unpublished posts with video bundle states to select failed posts, then exposes them as
 * UI items with group name and image, and as a count. The private failed-post flow feeds both
 * public flows. Each flow is built lazily on first access, shares upstream work only while
 * collected, and starts from an empty list or zero.
 */
package com.bellenor.vm

import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.post.PlainPostOverview
import com.bellenor.sdk.domain.model.post.PostState
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.usecase.post.ObserveUnpublishedPostsUseCase
import com.bellenor.sdk.domain.usecase.video.ObserveVideoBundleStatesUseCase
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.sdk.ui.viewmodel.group.GroupsBasedViewModel
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

/**
 * Exposes failed plain posts.
 */
class FailedPostsViewModel : GroupsBasedViewModel() {

    /**
     * Re-filters whenever either the unpublished posts or the video state map emits.
     */
    private val failedPostsFlow: StateFlow<List<PlainPostOverview>> by lazy {
        combine(
            ObserveUnpublishedPostsUseCase().invoke(),
            ObserveVideoBundleStatesUseCase().invoke(),
        ) { posts, videoStates ->
            filterFailedPosts(posts, videoStates)
        }.stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    val failedPosts: StateFlow<List<UiPlainPostItem>> by lazy {
        combine(
            failedPostsFlow,
            allGroupsFlow,
            allSubgroupsFlow
        ) { posts, groups, subgroups ->
            posts.map { post ->
                val group = post.groupId?.let { groups[it] }
                UiPlainPostItem(
                    post = post,
                    groupName = buildGroupName(group, post.subgroupIds, subgroups),
                    groupImage = group?.imageUrl
                )
            }
        }
            .flowOn(Dispatchers.Default)
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyList())
    }

    val failedCount: StateFlow<Int> by lazy {
        failedPostsFlow
            .map { it.size }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), 0)
    }

    private fun filterFailedPosts(
        posts: List<PlainPostOverview>,
        videoStates: Map<String, VideoBundleState>
    ): List<PlainPostOverview> {
        return posts.filter { post ->
            val videoState = when (post.state) {
                // With no recorded bundle state a pending post defaults to PENDING and is dropped;
                // it is kept only if its bundle is FAILED or ERROR.
                PostState.PENDING -> videoStates[VideoBundle.bundleIdForPost(post.id)]
                    ?: VideoBundleState.PENDING
                // A timed-out upload with no recorded bundle state defaults to FAILED, so it is
                // kept.
                PostState.UPLOAD_TIMEOUT -> videoStates[VideoBundle.bundleIdForPost(post.id)]
                    ?: VideoBundleState.FAILED
                // Posts already marked FAILED are kept whatever their video state; other post
                // states map to null and are dropped.
                PostState.FAILED -> VideoBundleState.ERROR
                else -> null
            }

            videoState == VideoBundleState.FAILED ||
                    videoState == VideoBundleState.ERROR
        }
    }

}
