/*
 * Builds and exposes a nullable state of the payout accounts a user can choose from, optionally
 * scoped to a group. Without a group id it maps the private-accounts flow alone; with one it
 * combines the group, private-accounts and group-accounts flows and lets the group decide whether
 * private accounts join the pool. Deleted accounts are dropped unless includeDeleted is set. The
 * Factory passes both constructor values through, and observeAvailablePayoutAccounts bridges the
 * state to a lifecycle-bound Observer.
 */
package com.bellenor.sdk.ui.viewmodel.payout

import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.Observer
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.usecase.group.ObserveGroupUseCase
import com.bellenor.sdk.domain.usecase.payout.ObserveGroupPayoutAccountsUseCase
import com.bellenor.sdk.domain.usecase.payout.ObservePrivatePayoutAccountsUseCase
import com.bellenor.sdk.ui.model.UiAvailablePayoutAccounts
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.collectLatest
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.stateIn
import kotlinx.coroutines.launch

/**
 * Exposes the payout accounts available for [groupId] (private accounts from
 * [ObservePrivatePayoutAccountsUseCase], group accounts from [ObserveGroupPayoutAccountsUseCase])
 * and whether [Group.isPrivatePayoutAccountsAllowed].
 */
class PayoutAccountsViewModel(
    private val groupId: String? = null,
    internal val includeDeleted: Boolean = false,
) : ViewModel() {

    /**
     * The flow is built on first access and stays shared; WhileSubscribed keeps the upstream use
     * cases running only while at least one collector exists, and null is the value seen before
     * the first emission.
     */
    val availablePayoutAccounts: StateFlow<UiAvailablePayoutAccounts?> by lazy {
        buildAvailablePayoutAccountsFlow(this).stateIn(
            scope = viewModelScope,
            started = SharingStarted.WhileSubscribed(),
            initialValue = null,
        )
    }

    /**
     * Observes [UiAvailablePayoutAccounts] for the current [groupId].
     */
    fun observeAvailablePayoutAccounts(
        lifecycleOwner: LifecycleOwner,
        observer: Observer<UiAvailablePayoutAccounts?>,
    ) {
        // Each call launches its own collector, which lasts until the owner's lifecycle is
        // destroyed.
        lifecycleOwner.lifecycleScope.launch {
            // The observer receives the current value first, which is null if nothing has been
            // emitted yet.
            availablePayoutAccounts.collectLatest { value ->
                observer.onChanged(value)
            }
        }
    }

    class Factory(
        private val groupId: String? = null,
        private val includeDeleted: Boolean = false,
    ) : ViewModelProvider.Factory {
        /**
         * The cast is unchecked, so create returns a PayoutAccountsViewModel whatever class is
         * requested.
         */
        @Suppress("UNCHECKED_CAST")
        override fun <VM : ViewModel> create(modelClass: Class<VM>): VM =
            PayoutAccountsViewModel(groupId, includeDeleted) as VM
    }

    private companion object {
        /**
         * The view model is passed in explicitly to read its groupId and includeDeleted.
         */
        private fun buildAvailablePayoutAccountsFlow(
            viewModel: PayoutAccountsViewModel,
        ): Flow<UiAvailablePayoutAccounts?> {
            val privateFlow = ObservePrivatePayoutAccountsUseCase().invoke()
            val groupId = viewModel.groupId
            // An empty id takes this branch too, and the allowed flag is then fixed at true.
            return if (groupId.isNullOrEmpty()) {
                // Without a group only private accounts are available.
                privateFlow.map { private ->
                    UiAvailablePayoutAccounts(
                        private
                            .filter {
                                viewModel.includeDeleted || !it.isDeleted
                            },
                        true,
                    )
                }
            } else {
                // Nothing is emitted until all three flows have emitted at least once; afterwards
                // any emission recomputes with the latest values.
                combine(
                    ObserveGroupUseCase(groupId).invoke(),
                    privateFlow,
                    ObserveGroupPayoutAccountsUseCase(groupId).invoke(),
                ) { group, privateAccounts, groupAccounts ->
                    val pool =
                        when {
                            // A missing group yields an empty pool and a false flag, even when
                            // private accounts exist.
                            group == null -> emptyList()
                            group.isPrivatePayoutAccountsAllowed ->
                                (groupAccounts + privateAccounts)
                                    .filter {
                                        viewModel.includeDeleted || !it.isDeleted
                                    }
                            else ->
                                groupAccounts
                                    .filter {
                                        viewModel.includeDeleted || !it.isDeleted
                                    }
                        }
                    UiAvailablePayoutAccounts(
                        pool,
                        group?.isPrivatePayoutAccountsAllowed ?: false,
                    )
                }
            }
        }
    }
}
