/*
 * Picks a group's default payout account by loading the group, collecting its own accounts and,
 * when the group permits, the private ones, then returning one only if exactly one candidate
 * exists.
 */
package com.bellenor.sdk.domain.usecase.payout

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.payout.PayoutAccount
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.repository.PayoutRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupDefaultPayoutAccountUseCase(
    private val groupId: String,
) : ActionUseCase<PayoutAccount?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    private val payoutRepository: PayoutRepository by SdkKoin.inject()

    override suspend fun execute(): PayoutAccount? {
        // An unknown group gives null before any account is queried.
        val group = groupRepository.queryGroup(groupId) ?: return null
        val payoutAccounts = mutableListOf<PayoutAccount>()
        payoutAccounts.addAll(groupRepository.queryPayoutAccounts(groupId))
        // Lists are joined without removing duplicates, so one group account plus one private
        // account, even the same one, makes two candidates and no default.
        if (group.isPrivatePayoutAccountsAllowed) {
            payoutAccounts.addAll(payoutRepository.queryPayoutAccounts())
        }
        // A single available account is taken as the default.
        return if (payoutAccounts.size == 1) payoutAccounts.first() else null
    }
}
