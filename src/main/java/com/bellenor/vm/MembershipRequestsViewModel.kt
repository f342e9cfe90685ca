/*
 * Loads one membership request by its id and exposes it as screen state, along with the group
 * summary and field definitions for its group and any existing membership it points to. The two
 * derived flows read the request flow, so they get values only after the request has loaded with a
 * non-null id. Approve and reject act on the request's current value, so it must have been
 * collected and loaded before either is called.
 */
package com.bellenor.vm

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.GroupSummaryWithFieldsDef
import com.bellenor.sdk.domain.model.group.Membership
import com.bellenor.sdk.domain.model.group.MembershipAndMissingSponds
import com.bellenor.sdk.domain.model.group.MembershipRequest
import com.bellenor.sdk.domain.usecase.group.ApproveMembershipRequestUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveGroupSummaryWithFieldsDefUseCase
import com.bellenor.sdk.domain.usecase.group.ObserveMembershipUseCase
import com.bellenor.sdk.domain.usecase.group.QueryMembershipRequestUseCase
import com.bellenor.sdk.domain.usecase.group.RejectMembershipRequestUseCase
import com.bellenor.sdk.util.StartStopCallback
import com.bellenor.sdk.util.coroutine.CoroutineResult
import com.bellenor.sdk.ui.viewmodel.launchCatching
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.flow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn

class MembershipRequestsViewModel(private val requestId: String) : ViewModel() {
    /**
     * The query runs each time collection starts. With WhileSubscribed(0) it stops as soon as the
     * last collector leaves and queries again for the next one, and the value stays null until the
     * first result arrives.
     */
    val request: StateFlow<MembershipRequest?> =
        flow {
            emit(
                QueryMembershipRequestUseCase(
                    requestId = requestId,
                ).invoke(),
            )
        }.stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(0),
            initialValue = null,
        )

    /**
     * filterNotNull skips the initial null and any request without a group id. flatMapLatest drops
     * the previous observation when a new group id arrives.
     */
    val summaryWithFieldsDef: StateFlow<GroupSummaryWithFieldsDef?> =
        request
            .map { it?.groupId }
            .filterNotNull()
            .flatMapLatest {
                ObserveGroupSummaryWithFieldsDefUseCase(
                    groupId = it,
                ).invoke()
            }.stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(0),
                initialValue = null,
            )

    /**
     * If the request has no membership id, nothing passes, so this stays null.
     */
    val existingMembership: StateFlow<Membership?> =
        request
            .map { it?.membershipId }
            .filterNotNull()
            .flatMapLatest { ObserveMembershipUseCase(membershipId = it).invoke() }
            .stateIn(
                scope = viewModelScope,
                started = SharingStarted.WhileSubscribed(0),
                initialValue = null,
            )

    fun approve(
        subgroupIds: Set<String>? = null,
        startStopCallback: StartStopCallback? = null,
    ): CoroutineResult<MembershipAndMissingSponds> =
        launchCatching(startStopCallback = startStopCallback) {
            // Reads the cached value rather than querying again. While nothing has collected
            // request, the value is null and this check fails.
            val request = checkNotNull(request.value) { "Membership request not found" }
            ApproveMembershipRequestUseCase(request.groupId, request.id, subgroupIds).invoke()
        }

    fun reject(startStopCallback: StartStopCallback? = null): CoroutineResult<Unit> =
        launchCatching(startStopCallback = startStopCallback) {
            val request = checkNotNull(request.value) { "Membership request not found" }
            RejectMembershipRequestUseCase(request.groupId, request.id).invoke()
        }
}
