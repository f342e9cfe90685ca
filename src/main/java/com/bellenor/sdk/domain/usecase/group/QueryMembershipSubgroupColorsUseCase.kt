/*
 * Asks the group repository for the subgroup colors tied to one membership id and hands back its
 * result as an untyped value.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query subgroup colors for a membership id.
 */
class QueryMembershipSubgroupColorsUseCase(private val membershipId: String) : ActionUseCase<Any?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Callers must cast the Any? result themselves.
     */
    override suspend fun execute(): Any? {
        return groupRepository.querySubgroupColorsByMembershipId(membershipId)
    }
}
