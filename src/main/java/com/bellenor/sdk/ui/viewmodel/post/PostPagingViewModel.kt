/*
 * Builds paged feeds of plain, poll and payment posts for the UI, one feed per group and subgroup
 * (plus the filter for payment posts), and three unengaged feeds that span all groups. Each feed
 * pairs a use case's paging flow with the inherited group and subgroup maps, so that every post
 * carries a display group name and image URL. Keyed feeds are built once and kept in hash maps,
 * and the unengaged feeds are built lazily, so repeated requests return the same flow instance.
 * Video bundle state and progress are re-keyed by post ID, and a failed bundle can be retried.
 */
package com.bellenor.sdk.ui.viewmodel.post

import androidx.lifecycle.viewModelScope
import androidx.paging.PagingData
import androidx.paging.cachedIn
import androidx.paging.map
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.model.post.PostOverview
import com.bellenor.sdk.domain.model.post.PostsFilter
import com.bellenor.sdk.domain.model.video.VideoBundle
import com.bellenor.sdk.domain.model.video.VideoBundleState
import com.bellenor.sdk.domain.model.video.VideoEntityType
import com.bellenor.sdk.domain.usecase.post.GetPaymentPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.post.GetPlainPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.post.GetPollPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.post.GetUnengagedPaymentPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.post.GetUnengagedPlainPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.post.GetUnengagedPollPostPagingFlowUseCase
import com.bellenor.sdk.domain.usecase.video.ObserveVideoBundleProgressUseCase
import com.bellenor.sdk.domain.usecase.video.ObserveVideoBundleStatesUseCase
import com.bellenor.sdk.domain.usecase.video.RetryVideoBundleUseCase
import com.bellenor.sdk.ui.model.UiPaymentPostItem
import com.bellenor.sdk.ui.model.UiPlainPostItem
import com.bellenor.sdk.ui.model.UiPollPostItem
import com.bellenor.sdk.ui.viewmodel.group.GroupsBasedViewModel
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class PostPagingViewModel : GroupsBasedViewModel() {
    /**
     * Every access calls getPlainPagingFlow with an empty group, which gives the key ":" and so
     * returns the same cached flow each time rather than a new one.
     */
    val homePlainPagingFlow: Flow<PagingData<UiPlainPostItem>>
        get() = getPlainPagingFlow("")

    val homePollPagingFlow: Flow<PagingData<UiPollPostItem>>
        get() = getPollPagingFlow("")

    /**
     * Entries are never removed, so each cached flow and its cachedIn buffer live as long as the
     * view model.
     */
    private val plainPagingFlowMap: HashMap<String, Flow<PagingData<UiPlainPostItem>>> = hashMapOf()

    private val paymentPagingFlowMap: HashMap<String, Flow<PagingData<UiPaymentPostItem>>> = hashMapOf()

    fun getPaymentPagingFlow(
        groupId: String,
        subgroupId: String = "",
        filter: PostsFilter = PostsFilter.PAYMENT_DEFAULT,
    ): Flow<PagingData<UiPaymentPostItem>> {
        // One cached flow per group, subgroup and filter variant.
        val key = "$groupId:$subgroupId:${filter.toVariant()}"
        // The combined flow is built only on the first request for a key; later calls return the
        // stored instance.
        return paymentPagingFlowMap.getOrPut(key) {
            // combine emits again whenever pages or either map changes, so renamed groups are
            // re-mapped onto the current PagingData without reloading pages; cachedIn sits before
            // combine, so the paged data is cached in viewModelScope.
            combine(
                GetPaymentPostPagingFlowUseCase(groupId, subgroupId, filter).invoke().cachedIn(viewModelScope),
                allGroupsFlow,
                allSubgroupsFlow,
            ) { data, groupMap, subgroupMap ->
                data.map {
                    // A post without a groupId gets a null groupInfo, so its image URL is null and
                    // its name is built from subgroups alone.
                    val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                    val groupName = buildGroupName(it, groupInfo, subgroupMap)
                    UiPaymentPostItem(it, groupName, groupInfo?.imageUrl)
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    fun getPlainPagingFlow(groupId: String, subgroupId: String = ""): Flow<PagingData<UiPlainPostItem>> {
        // The filter is not part of this key, so "g1:" identifies the plain feed for group g1 and
        // no subgroup.
        val key = "$groupId:$subgroupId"
        return plainPagingFlowMap.getOrPut(key) {
            combine(
                GetPlainPostPagingFlowUseCase(groupId, subgroupId).invoke().cachedIn(viewModelScope),
                allGroupsFlow,
                allSubgroupsFlow,
            ) { data, groupMap, subgroupMap ->
                data.map {
                    val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                    val groupName = buildGroupName(it, groupInfo, subgroupMap)
                    UiPlainPostItem(it, groupName, groupInfo?.imageUrl)
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    /**
     * Declared apart from the other two maps, but it is still initialised before any method can
     * use it, because property initialisers run at construction.
     */
    private val pollPagingFlowMap: HashMap<String, Flow<PagingData<UiPollPostItem>>> = hashMapOf()

    fun getPollPagingFlow(groupId: String, subgroupId: String = ""): Flow<PagingData<UiPollPostItem>> {
        val key = "$groupId:$subgroupId"
        return pollPagingFlowMap.getOrPut(key) {
            combine(
                GetPollPostPagingFlowUseCase(groupId, subgroupId).invoke().cachedIn(viewModelScope),
                allGroupsFlow,
                allSubgroupsFlow,
            ) { data, groupMap, subgroupMap ->
                data.map {
                    val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                    val groupName = buildGroupName(it, groupInfo, subgroupMap)
                    UiPollPostItem(it, groupName, groupInfo?.imageUrl)
                }
            }.flowOn(Dispatchers.Default)
        }
    }

    /**
     * Flow of unengaged plain posts across all groups.
     * Created once and cached across calls.
     */
    val unengagedPlainPagingFlow: Flow<PagingData<UiPlainPostItem>> by lazy {
        // Built on first access and then shared by every collector for the life of the view model.
        combine(
            GetUnengagedPlainPostPagingFlowUseCase().invoke().cachedIn(viewModelScope),
            allGroupsFlow,
            allSubgroupsFlow,
        ) { data, groupMap, subgroupMap ->
            data.map {
                val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                val groupName = buildGroupName(it, groupInfo, subgroupMap)
                UiPlainPostItem(it, groupName, groupInfo?.imageUrl)
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Flow of unengaged poll posts across all groups.
     * Created once and cached across calls.
     */
    val unengagedPollPagingFlow: Flow<PagingData<UiPollPostItem>> by lazy {
        // Same pipeline as the unengaged plain feed, but it produces poll items.
        combine(
            GetUnengagedPollPostPagingFlowUseCase().invoke().cachedIn(viewModelScope),
            allGroupsFlow,
            allSubgroupsFlow,
        ) { data, groupMap, subgroupMap ->
            data.map {
                val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                val groupName = buildGroupName(it, groupInfo, subgroupMap)
                UiPollPostItem(it, groupName, groupInfo?.imageUrl)
            }
        }.flowOn(Dispatchers.Default)
    }

    /**
     * Flow of unengaged payment posts across all groups.
     * Created once and cached across calls.
     */
    val unengagedPaymentPagingFlow: Flow<PagingData<UiPaymentPostItem>> by lazy {
        // Same pipeline again, producing payment items; the use case takes no group or filter, so
        // one instance covers all groups.
        combine(
            GetUnengagedPaymentPostPagingFlowUseCase().invoke().cachedIn(viewModelScope),
            allGroupsFlow,
            allSubgroupsFlow,
        ) { data, groupMap, subgroupMap ->
            data.map {
                val groupInfo = it.groupId?.let { groupId -> groupMap[groupId] }
                val groupName = buildGroupName(it, groupInfo, subgroupMap)
                UiPaymentPostItem(it, groupName, groupInfo?.imageUrl)
            }
        }.flowOn(Dispatchers.Default)
    }

    /** Builds the group name from the post's subgroup IDs. */
    private fun buildGroupName(
        post: PostOverview,
        group: GroupsBasedViewModel.GroupInfo?,
        subgroupMap: Map<String, Subgroup>,
    ) = buildGroupName(group, post.subgroupIds, subgroupMap)

    /** Video bundle state keyed by post ID, for post bundles only. */
    val postVideoStateMap: StateFlow<Map<String, VideoBundleState>> by lazy {
        // Bundles for which isPostBundleId is false are dropped, and the remaining bundle IDs are
        // turned into post IDs; if two bundles map to the same post, toMap keeps the later one.
        ObserveVideoBundleStatesUseCase().invoke()
            .map { bundles ->
                bundles.mapNotNull { (bundleId, state) ->
                    if (VideoBundle.isPostBundleId(bundleId)) {
                        VideoBundle.entityIdFromBundleId(bundleId) to state
                    } else null
                }.toMap()
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())
    }

    /** Video bundle progress keyed by post ID. */
    val postVideoProgressMap: StateFlow<Map<String, Float>> by lazy {
        // The use case is already limited to POST entities, so only the keys need converting, with
        // no isPostBundleId check; on a key collision, mapKeys keeps the later value.
        ObserveVideoBundleProgressUseCase(VideoEntityType.POST).invoke()
            .map { progress ->
                progress.mapKeys { (bundleId, _) -> VideoBundle.entityIdFromBundleId(bundleId) }
            }
            .stateIn(viewModelScope, SharingStarted.WhileSubscribed(), emptyMap())
    }

    /** Retries the video bundle of a post. */
    fun retryVideoBundle(postId: String, groupId: String): CoroutineResult<Unit> = launchCatching {
        // The bundle ID is built from the post ID, and the group ID is passed through unchanged;
        // the call runs inside launchCatching, whose CoroutineResult is returned to the caller.
        RetryVideoBundleUseCase(
            bundleId = VideoBundle.bundleIdForPost(postId),
            groupId = groupId,
        ).invoke()
    }

}
