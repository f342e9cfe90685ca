/*
 * Holds the membership data for one group, keyed by its id, and turns it into a list of people who
 * can be mentioned. Both lists come lazily from ObserveMembershipsUseCase and are turned into
 * StateFlows in viewModelScope. These start collecting on the first subscriber, stop when the last
 * one leaves, and begin with an empty list. observeMemberships feeds the memberships flow to a
 * plain Observer while the caller's lifecycle is STARTED. getMentionCandidates maps each emission
 * off the main thread. The companion get stores one instance per group id in the owner's
 * ViewModelStore.
 */
package com.bellenor.sdk.ui.viewmodel.group

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope

import com.bellenor.sdk.domain.model.Person
import com.bellenor.sdk.domain.model.group.Guardian
import com.bellenor.sdk.domain.model.group.GuardianFor
import com.bellenor.sdk.domain.model.group.GuardianProfile
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipWithChildren
import com.bellenor.sdk.domain.model.profile.ProfileContext
import com.bellenor.sdk.domain.usecase.group.ObserveMembershipsUseCase

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.flowOn
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

class MembershipsViewModel(val groupId: String) : ViewModel() {

    /**
     * Lazy, so the use case is only built the first time this is read; an empty groupId gives a
     * fixed empty list that never updates.
     */
    val admins: StateFlow<List<Membership>> by lazy {
        if (groupId.isEmpty()) {
            MutableStateFlow(emptyList())
        } else {
            ObserveMembershipsUseCase(groupId = groupId, onlyAdmins = true).invoke().stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            )
        }
    }

    /**
     * Same setup as admins, but the use case is called without the onlyAdmins argument.
     */
    val memberships: StateFlow<List<Membership>> by lazy {
        if (groupId.isEmpty()) {
            MutableStateFlow(emptyList())
        } else {
            ObserveMembershipsUseCase(groupId = groupId).invoke().stateIn(
                viewModelScope,
                SharingStarted.WhileSubscribed(),
                emptyList()
            )
        }
    }

    /**
     * For an empty groupId nothing is launched, so the observer is never called.
     */
    fun observeMemberships(lifecycleOwner: LifecycleOwner, observer: Observer<List<Membership>>) {
        if (groupId.isEmpty()) {
            return
        }
        lifecycleOwner.lifecycleScope.launch {
            // Collection is cancelled when the lifecycle falls below STARTED and restarted on the
            // next start, when the StateFlow replays its current value to the observer.
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                memberships.collectLatest { memberships ->
                    observer.onChanged(memberships)
                }
            }
        }
    }

    /**
     * Observable list of mention candidates: members (with the children they are guardian of) and guardians who
     * are not members, sorted by name. Emits a new list when the memberships change.
     */
    fun getMentionCandidates(): Flow<List<ProfileContext>> = memberships.map { members ->
        buildList<ProfileContext> {
            // guardianProfiles collects guardian entries, membersWithProfiles holds member profile
            // ids, guardiansWithProfileIds keeps one Guardian per non-member profile id, and
            // guardianOfMemberships groups children under each guardian's profile id.
            val guardianProfiles = ArrayList<GuardianProfile>()
            val membersWithProfiles = mutableSetOf<CharSequence>()
            val guardiansWithProfileIds = HashMap<CharSequence, Guardian>()
            val guardianOfMemberships = HashMap<CharSequence, MutableList<GuardianFor.Child>>()

            // This pass must finish before the next one, so the membership check sees every member
            // whatever the list order.
            members.forEach { member ->
                val profileId = member.profileId
                if (!profileId.isNullOrEmpty()) {
                    membersWithProfiles.add(profileId)
                }
            }

            members.forEach { member ->
                member.guardians.forEach { guardian ->
                    val profileId = guardian.profileId
                    // Pending guardians are not grouped by profile id: each one gives its own
                    // entry with a null profile and a single child, so a pending guardian listed
                    // under two members appears twice.
                    if (guardian.isPending) {
                        guardianProfiles.add(
                            GuardianProfile(
                                guardian.id,
                                guardian.membershipId,
                                guardian.guardianFirstName,
                                guardian.guardianLastName,
                                guardian.guardianPhone,
                                guardian.guardianEmail,
                                guardian.isSelf,
                                guardian.isContactInfoVisible,
                                null,
                                listOf(GuardianFor.Child.from(member))
                            )
                        )
                    } else if (!profileId.isNullOrEmpty()) {
                        // Map guardian to his children
                        if (!membersWithProfiles.contains(profileId)) {
                            // If guardian is not a member
                            guardiansWithProfileIds[profileId] = guardian
                        }

                        // Children are grouped for member and non-member guardians alike; for
                        // example, profile P guarding members A and B maps P to [A, B]. If P is
                        // listed under several members, the last Guardian seen is the one kept.
                        val children = guardianOfMemberships.getOrPut(profileId) { mutableListOf() }
                        children.add(GuardianFor.Child.from(member))
                    }
                }
            }

            // Each member is added exactly once, and is wrapped in MembershipWithChildren only
            // when their profile id guards at least one child.
            members.forEach { member: Membership ->
                val profileId = member.profileId
                val children =
                    if (profileId.isNullOrEmpty()) null else guardianOfMemberships[profileId]
                add(
                    if (children.isNullOrEmpty()) member else MembershipWithChildren(member, children)
                )
            }

            // Every key here was also put into guardianOfMemberships in the pass above, so each
            // non-member guardian gets all of its grouped children and its profile.
            guardiansWithProfileIds.forEach { guardianEntry: Map.Entry<CharSequence, Guardian> ->
                val guardian = guardianEntry.value
                val children = guardianOfMemberships[guardianEntry.key] ?: emptyList()
                guardianProfiles.add(
                    GuardianProfile(
                        guardian.id,
                        guardian.membershipId,
                        guardian.guardianFirstName,
                        guardian.guardianLastName,
                        guardian.guardianPhone,
                        guardian.guardianEmail,
                        guardian.isSelf,
                        guardian.isContactInfoVisible,
                        guardian.profile,
                        children
                    )
                )
            }

            // Guardians go after the members; sortWith is stable, so entries with equal names keep
            // members ahead of guardians.
            addAll(guardianProfiles)
            sortWith(Person.NameComparator())
        }
    }.flowOn(Dispatchers.Default)

    companion object {

        /** Returns group specific memberships view model.
         * @param owner view model owner
         * @param groupId the group id
         * @return group memberships view model
         */
        fun get(owner: ViewModelStoreOwner, groupId: String): MembershipsViewModel {
            // Creates the view model for the key it is stored under
            val factory = object : ViewModelProvider.Factory {
                // The factory only ever creates MembershipsViewModel, which is the class that get
                // requests.
                @Suppress("UNCHECKED_CAST")
                override fun <T : ViewModel> create(modelClass: Class<T>): T =
                    MembershipsViewModel(groupId) as T
            }
            val viewModelStore = owner.viewModelStore
            // The key joins the class name and groupId, so each group gets its own instance and
            // the same group reuses it. canonicalName is null for local or anonymous classes.
            val canonicalName = MembershipsViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            return ViewModelProvider(viewModelStore, factory)
                .get("$canonicalName:$groupId", MembershipsViewModel::class.java)
        }
    }
}
