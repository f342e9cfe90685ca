/*
 * Deletes one group role by passing groupId and roleId to GroupRepository in that order. The use
 * case returns nothing and catches no error.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Deletes role [roleId] from group [groupId].
 */
class DeleteGroupRoleUseCase(
    private val groupId: String,
    private val roleId: String,
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.deleteGroupRole(groupId, roleId)
    }
}
