/*
 * Looks up leave information for one group by delegating execute to the repository, forwarding a
 * null result unchanged to callers of this action.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupLeaveInfo
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class QueryGroupLeaveInfoUseCase(
    private val groupId: String,
) : ActionUseCase<GroupLeaveInfo?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): GroupLeaveInfo? = groupRepository.queryGroupLeaveInfo(groupId)
}
