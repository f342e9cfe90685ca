/*
 * Fetches a group's invite from the repository inside execute, returning it unchanged, including
 * null.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupInviteUseCase(
    private val groupId: String,
) : ActionUseCase<GroupInvite?>() {
    /**
     * The repository is resolved lazily from SdkKoin, so a missing binding fails on first execute
     * rather than at construction.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): GroupInvite? = groupRepository.queryGroupInvite(groupId)
}
