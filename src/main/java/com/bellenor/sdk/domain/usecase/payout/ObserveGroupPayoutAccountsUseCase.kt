/*
 * Exposes a group's payout accounts as a Flow taken from the group repository, not the payout
 * repository; invoke does not suspend, so callers must collect the returned flow to receive lists.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.FlowUseCase
import kotlinx.coroutines.flow.Flow
import org.koin.core.component.inject

public class ObserveGroupPayoutAccountsUseCase(
    private val groupId: String,
) : FlowUseCase<List<PayoutAccount>> {
    private val repository: GroupRepository by SdkKoin.inject()

    override operator fun invoke(): Flow<List<PayoutAccount>> {
        return repository.observePayoutAccounts(groupId)
    }
}
