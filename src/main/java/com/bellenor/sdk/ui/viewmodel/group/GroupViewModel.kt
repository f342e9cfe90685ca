/*
 * Holds the state and actions for one group, identified by groupId. The group, summary and
 * onboarding StateFlows are built lazily by companion factories from observe use cases and shared
 * in viewModelScope. Action methods wrap one use case each, either through launchCatching, which
 * returns a CoroutineResult and reports start and stop to an optional callback, or through a plain
 * viewModelScope.launch that returns a Job. observeGroup and observeSummary push values to an
 * Observer in a lifecycle owner's own scope. An empty groupId gives fixed initial flows and makes
 * both observe methods do nothing.
 */
package com.bellenor.sdk.ui.viewmodel.group

import android.net.Uri
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.ViewModelStoreOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.EventVisibility
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.model.group.GroupType
import com.bellenor.sdk.domain.model.group.MainGroupSummary
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.usecase.group.ChangeGroupUseCase
import com.bellenor.sdk.domain.usecase.group.CloseGroupWelcomeMessageUseCase
import com.bellenor.sdk.domain.usecase.group.CloseGroupWizardUseCase
import com.bellenor.sdk.domain.usecase.group.CreateSubgroupUseCase
import com.bellenor.sdk.domain.usecase.group.DeleteGroupUseCase
import com.bellenor.sdk.domain.usecase.group.DisableGroupLinkUseCase
import com.bellenor.sdk.domain.usecase.group.GenerateGroupSignupLinkUseCase
import com.bellenor.sdk.domain.usecase.group.InviteToAppUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupOnboardingUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveMembersCountUseCase
import com.bellenor.sdk.domain.usecase.group.ShareContactInfoUseCase
import com.bellenor.sdk.domain.usecase.group.UpdateGroupWizardStepUseCase
import com.bellenor.sdk.domain.usecase.utility.PostUsageUseCase
import com.bellenor.sdk.ui.model.GroupOnboardingUiState
import com.bellenor.sdk.ui.viewmodel.launchCatching
import com.bellenor.sdk.util.DataState
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch

/**
 * GroupViewModel is a ViewModel for a single group that:
 * - Provides UI data from Flow
 * - Accepts actions from the UI for the group
 * - Invokes the proper use cases
 */
class GroupViewModel(val groupId: String) : ViewModel() {
    /**
     * Each flow is built only on the first read of its property, by passing this ViewModel to a
     * companion factory, so a property that is never read never invokes its use case.
     */
    private val groupDelegate = lazy { createGroupFlow(this) }
    private val summaryDelegate = lazy { createSummaryFlow(this) }
    private val onboardingDelegate = lazy { createOnboardingFlow(this) }

    /**
     * Caches one StateFlow per subgroup id so repeated calls share one upstream; entries are never
     * removed and live as long as the ViewModel.
     */
    private val subgroupMembersCountFlowMap = mutableMapOf<String, StateFlow<Int>>()

    /**
     * Delegating to the Lazy makes every read return the same StateFlow instance.
     */
    val group: StateFlow<DataState<Group>> by groupDelegate
    val summary: StateFlow<DataState<MainGroupSummary?>> by summaryDelegate
    val onboarding: StateFlow<GroupOnboardingUiState> by onboardingDelegate

    fun createSubgroup(
        subgroup: NewSubgroup,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Subgroup> = launchCatching(startStopCallback) {
        // The use case is built with the parent groupId and the new subgroup, then invoked; the
        // created Subgroup becomes the CoroutineResult value.
        CreateSubgroupUseCase(groupId, subgroup)()
    }

    // Member count Flow for subgroups, cached per subgroup id
    fun getSubgroupMembersCount(subgroupId: String): StateFlow<Int> =
        subgroupMembersCountFlowMap.getOrPut(subgroupId) {
            // filterNotNull drops null counts, so the value stays 0 until the first real count
            // arrives; WhileSubscribed() with no timeout stops the upstream as soon as the last
            // collector leaves.
            ObserveMembersCountUseCase(groupId, subgroupId)()
                .filterNotNull()
                .stateIn(
                    viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = 0
                )
        }

    // Data manipulation functions
    fun changeChatAgeLimit(
        ageLimit: Int,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // ChangeGroupUseCase factory methods build a use case for one field, and the trailing ()
        // runs it; the other change methods follow the same pattern.
        ChangeGroupUseCase.changeChatAgeLimit(groupId, ageLimit)()
    }

    fun changeContactPerson(
        contactPersonId: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeContactPerson(groupId, contactPersonId)()
    }

    fun changeDescription(
        desc: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeDescription(groupId, desc)()
    }

    fun changeEventVisibility(
        visibility: EventVisibility,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeEventVisibility(groupId, visibility)()
    }

    fun changeImage(
        imageUri: Uri,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeImage(groupId, imageUri)()
    }

    fun changeContactInfoHidden(
        contactInfoHidden: Boolean,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeContactInfoHidden(
            groupId,
            contactInfoHidden
        )()
    }

    fun changeShareContactInfo(
        isShared: Boolean,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // Contact sharing goes through its own use case rather than ChangeGroupUseCase, although
        // its callers use it like the other change methods.
        ShareContactInfoUseCase(groupId, isShared)()
    }

    fun changeName(
        groupName: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeName(groupId, groupName)()
    }

    fun changeType(
        type: GroupType,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeType(groupId, type)()
    }

    fun changeWelcomeMessage(
        message: String,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        ChangeGroupUseCase.changeWelcomeMessage(groupId, message)()
    }

    /**
     * Unlike the launchCatching methods, the three wizard and welcome methods take no callback and
     * return only the launched Job.
     */
    fun closeWelcomeMessage(): Job = viewModelScope.launch {
        CloseGroupWelcomeMessageUseCase(groupId)()
    }

    fun closeWizard(): Job = viewModelScope.launch {
        CloseGroupWizardUseCase(groupId)()
    }

    fun updateWizardStep(step: Int, isLastStep: Boolean): Job =
        viewModelScope.launch {
            // step and isLastStep are passed through unchanged; this method does not check their
            // range.
            UpdateGroupWizardStepUseCase(groupId, step, isLastStep)()
        }

    fun deleteGroup(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            DeleteGroupUseCase(groupId)()
        }

    fun generateGroupSignupLink(startStopCallback: StartStopCallback? = null): CoroutineResult<String> =
        launchCatching(startStopCallback) {
            // The CoroutineResult carries the generated link String produced by the use case.
            GenerateGroupSignupLinkUseCase(groupId)()
        }

    fun disableGroupLink(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback) {
            DisableGroupLinkUseCase(groupId)()
        }

    fun inviteToApp(
        message: String,
        profileIds: Set<String>,
        startStopCallback: StartStopCallback? = null
    ): CoroutineResult<Unit> = launchCatching(startStopCallback) {
        // profileIds is a Set, so each profile is passed once even if the caller built it from a
        // list with repeats.
        InviteToAppUseCase(groupId, message, profileIds)()
    }

    // Tracking functions
    fun promoteAppInGroup(action: PostUsageUseCase.AppPromoteAction) {
        // Builds the usage request and enqueues it directly, without a coroutine and without
        // returning any result to the caller.
        PostUsageUseCase.promoteAppInGroup(groupId, action)
            .enqueue()
    }

    fun observeGroup(lifecycleOwner: LifecycleOwner, observer: Observer<Group>) {
        // With an empty id no collection starts, and the observer is never called.
        if (groupId.isEmpty()) return

        // Runs in the owner's lifecycleScope, not viewModelScope, so collection ends when the
        // owner is destroyed, and flowWithLifecycle pauses it while the owner is below STARTED.
        // Each call starts a separate collection, so calling it twice delivers every value twice.
        lifecycleOwner.lifecycleScope.launch {
            ObserveGroupUseCase(groupId)
                .invoke()
                .filterNotNull()
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collectLatest {
                    observer.onChanged(it)
                }
        }
    }

    fun observeSummary(lifecycleOwner: LifecycleOwner, observer: Observer<MainGroupSummary>) {
        if (groupId.isEmpty()) return

        lifecycleOwner.lifecycleScope.launch {
            ObserveGroupSummaryUseCase(groupId)
                .invoke()
                .filterNotNull()
                .flowWithLifecycle(lifecycleOwner.lifecycle)
                .collectLatest {
                    observer.onChanged(it)
                }
        }
    }

    companion object {
        @JvmStatic
        fun get(owner: ViewModelStoreOwner, groupId: String): GroupViewModel {
            val creator: (String) -> GroupViewModel = { createForGroup(it) }
            val viewModelStore = owner.viewModelStore
            // canonicalName is null only for local or anonymous classes, which cannot be
            // registered here.
            val canonicalName = GroupViewModel::class.java.canonicalName
                ?: throw IllegalArgumentException("Local and anonymous classes can not be ViewModels")
            // One ViewModel instance per group, keyed by class name and group id
            return ViewModelProvider(
                    viewModelStore,
                    object : ViewModelProvider.Factory {
                        // The factory ignores modelClass and always builds a GroupViewModel for
                        // the captured groupId. Because the key includes the id, for example
                        // "…GroupViewModel:abc", one owner keeps a separate instance per group.
                        // The factory runs only when that key is not already in the store.
                        @Suppress("UNCHECKED_CAST")
                        override fun <T : ViewModel> create(modelClass: Class<T>): T =
                            creator(groupId) as T
                    }
                ).get("$canonicalName:$groupId", GroupViewModel::class.java)
        }

        private fun createForGroup(id: String): GroupViewModel = GroupViewModel(id)

        private fun createGroupFlow(model: GroupViewModel): StateFlow<DataState<Group>> {
            if (model.groupId.isEmpty()) {
                // A MutableStateFlow that nothing ever updates, so collectors see only the initial
                // state.
                return MutableStateFlow(DataState.initial(null))
            }

            // A null group becomes DataState.initial(null) and a non-null group becomes
            // DataState.update. The explicit type arguments let the map turn Group? into
            // DataState<Group>.
            return ObserveGroupUseCase(model.groupId)()
                .map<Group?, DataState<Group>> { if (it == null) DataState.initial(null) else DataState.update(it) }
                .stateIn(
                    model.viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = DataState.initial(null)
                )
        }

        private fun createSummaryFlow(model: GroupViewModel): StateFlow<DataState<MainGroupSummary?>> {
            if (model.groupId.isEmpty()) {
                return MutableStateFlow(DataState.initial(null))
            }

            // Nulls are not filtered here, so a null summary is emitted as DataState.update(null),
            // unlike the group flow, which maps null back to initial.
            return ObserveGroupSummaryUseCase(model.groupId)()
                .map { DataState.update(it) }
                .stateIn(
                    model.viewModelScope,
                    started = SharingStarted.WhileSubscribed(),
                    initialValue = DataState.initial(null)
                )
        }

        private fun createOnboardingFlow(model: GroupViewModel): StateFlow<GroupOnboardingUiState> {
            if (model.groupId.isEmpty()) {
                // An empty id yields a constant default onboarding state.
                return MutableStateFlow(GroupOnboardingUiState())
            }

            // combine emits only after both sources have produced a value, and then on each later
            // value from either. Null onboarding values are dropped, while summary values,
            // including null, are passed to groupOnboardingUiState. WhileSubscribed(5000) keeps
            // the upstream running for 5 s after the last subscriber leaves, so a resubscribe
            // within that time reuses it; the other flows stop at once.
            return combine(
                ObserveGroupSummaryUseCase(model.groupId).invoke(),
                ObserveGroupOnboardingUseCase(model.groupId).invoke().filterNotNull()
            ) { summary, onboarding ->
                model.groupOnboardingUiState(
                    summary = summary,
                    group = onboarding
                )
            }.stateIn(
                model.viewModelScope,
                started = SharingStarted.WhileSubscribed(stopTimeoutMillis = 5000L),
                initialValue = GroupOnboardingUiState()
            )
        }
    }
}
