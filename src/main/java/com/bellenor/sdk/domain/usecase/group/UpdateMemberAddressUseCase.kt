/*
 * On execute, passes the group id, member id and new address unchanged to the group repository's
 * address update.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Address
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class UpdateMemberAddressUseCase(
    private val groupId: String,
    private val memberId: String,
    private val address: Address,
) : ActionUseCase<Unit>() {
    /**
     * Koin resolves this lazily, on the first execute call.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.updateMemberAddress(groupId, memberId, address)
    }
}
