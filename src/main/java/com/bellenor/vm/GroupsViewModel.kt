/*
 * Exposes a user's group data to the UI. Invitations, signup requests, group summaries and
 * favourites are each LiveData built by DataInvalidationTracker.createLiveData from a tracker key
 * and a DAO query block. Profile group counts come from a use-case flow held as a StateFlow. The
 * sections property combines groups and favourites through a MediatorLiveData, rebuilding the
 * split lists with buildGroupSections whenever either source emits. Every property is lazy, so no
 * query or flow is set up until it is first read, and reading sections also creates groups and
 * favourites.
 */
package com.bellenor.vm

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.model.dao.DaoManager
import com.bellenor.model.entities.GroupInvitation
import com.bellenor.model.entities.GroupSignupRequest
import com.bellenor.model.entities.GroupSummary
import com.bellenor.model.pojo.GroupFavoritesMap
import com.bellenor.model.track.DataInvalidationTracker
import com.bellenor.sdk.domain.model.profile.ProfileGroupCounts
import com.bellenor.sdk.domain.usecase.profile.ObserveProfileGroupCountsUseCase
import com.bellenor.sdk.util.DataState
import com.bellenor.utils.LocaleTextComparator
import com.bellenor.view.components.GroupCard

import java.util.Collections

import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

open class GroupsViewModel : ViewModel() {

    val invitations: LiveData<ArrayList<GroupInvitation>> by lazy {
        DataInvalidationTracker.createLiveData(viewModelScope, "group_invitations") {
            val list = DaoManager.groupInvitationDao.query().referencesMask(-1).executeAsList()
            // The list is sorted in place by name with LocaleTextComparator, and that same sorted
            // list is what the block returns.
            if(list.isNotEmpty()) Collections.sort(list, LocaleTextComparator{ it.name})
            list
        }
    }

    val signupRequests: LiveData<ArrayList<GroupSignupRequest>> by lazy {
        DataInvalidationTracker.createLiveData(viewModelScope, "group_signup_requests") {
            DaoManager.groupSignupRequestDao.query().executeAsList()
        }
    }

    val groups: LiveData<ArrayList<GroupSummary>> by lazy {
        DataInvalidationTracker.createLiveData(viewModelScope,  "groups") {
            // The filter keeps groups where the user is a member, admin or guardian, plus any
            // group flagged client_out_of_date.
            DaoManager.groupSummaryDao.get("(member OR admin OR guardian) OR client_out_of_date", null, true)
        }
    }

    val favourites: LiveData<GroupFavoritesMap> by lazy {
        DataInvalidationTracker.createLiveData(viewModelScope, "group_favorites") {
            val list = DaoManager.groupFavoriteDao.query().allowMemoryChanges(true).executeAsList()
            // The map is presized to the row count and then filled from every queried favourite.
            GroupFavoritesMap(list.size).apply { putAll(list) }
        }
    }

    /**
     * Until the first emission, collectors see DataState.initial(null). WhileSubscribed() stops
     * the upstream flow once no collector remains, and each count is wrapped with
     * DataState.update.
     */
    val profileGroupCounts: StateFlow<DataState<ProfileGroupCounts>> by lazy {
        ObserveProfileGroupCountsUseCase().invoke()
            .map { DataState.update(it) }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(),
                initialValue = DataState.initial(null)
            )
    }

    /**
     * Each call launches a separate collector in the owner's lifecycleScope, and that scope ends
     * the collection. Only update states are forwarded, so the initial null placeholder never
     * reaches the observer.
     */
    fun observeProfileGroupCounts(lifecycleOwner: LifecycleOwner, observer: Observer<ProfileGroupCounts>) {
        lifecycleOwner.lifecycleScope.launch {
            profileGroupCounts.collectLatest { state ->
                if (state.isUpdate) {
                    observer.onChanged(state.get())
                }
            }
        }
    }

    /**
     * Each handler reads the other source's current value, which can still be null.
     * buildGroupSections treats null groups as none and null favourites as no favourites, so early
     * emissions may be empty or have everything under others.
     */
    val sections: MediatorLiveData<GroupSections> by lazy {
        MediatorLiveData<GroupSections>().apply {
            addSource(groups) {
                value = buildGroupSections(it, favourites.value)
            }
            addSource(favourites) {
                value = buildGroupSections(groups.value, it)
            }
        }
    }

    /**
     * This is true once groups has any value, including an empty list.
     */
    fun isGroupsLoaded(): Boolean = groups.value != null

    class GroupSections(
        favourites: List<GroupCard>,
        others: List<GroupCard>
    ) {
        val favourites: List<GroupCard>

        val others: List<GroupCard>

        init {
            this.favourites = favourites
            this.others = others
        }
    }

    companion object {
        private val comparator: GroupCard.Comparator = GroupCard.Comparator()

        /**
         * Each top-level group goes into exactly one list. It goes to favourites if the map has an
         * entry for its gid with an empty subgroup id, and to others otherwise. A subgroup is
         * added only to favourites, and only when it is visible and favourited.
         */
        fun buildGroupSections(groups: List<GroupSummary>?, favoritesMap: GroupFavoritesMap?): GroupSections {
            val hasFavourites = favoritesMap?.isNotEmpty() == true
            val favArray = java.util.ArrayList<GroupCard>()
            val otherArray = java.util.ArrayList<GroupCard>()
            groups?.forEach { group ->
                var addedToFav : GroupCard? = null
                if (hasFavourites) {
                    // an empty subgroup id refers to the group itself
                    val favorite = favoritesMap?.get(group.getGid(), "")
                    //priority groups
                    if (favorite != null) {
                        addedToFav = GroupCard(group, null, favorite)
                        favArray.add(addedToFav)
                    }
                }
                // This is only null when no top-level favourite was found, so the group lands in
                // others exactly once.
                if (addedToFav == null) {
                    otherArray.add(GroupCard(group, null, null))
                }
                val subgroupsContainer = group.asSubgroupsContainer()
                if (subgroupsContainer != null && subgroupsContainer.subgroupsCount > 0) {
                    val canSeeAll = group.hasPermission(GroupPermission.VIEW_ALL_CONTENT)
                    // For example, take subgroups S1 (joined, favourited) and S2 (not joined,
                    // favourited) without VIEW_ALL_CONTENT. Only S1 gets a card, and S2 appears
                    // nowhere.
                    for (subgroup in subgroupsContainer.subgroups) {
                        if (canSeeAll || subgroup.isJoined()) {
                            val favorite = favoritesMap?.get(group.getGid(), subgroup.getGid())
                            //priority subgroups only show if favourited
                            if (favorite != null) {
                                favArray.add(GroupCard(group, subgroup, favorite))
                            }
                        }
                    }
                }
            }
            // Sorting after collection makes the output order independent of the order of groups
            // and subgroups.
            Collections.sort(favArray, comparator)
            Collections.sort(otherArray, comparator)
            return GroupSections(favArray, otherArray)
        }
    }
}
