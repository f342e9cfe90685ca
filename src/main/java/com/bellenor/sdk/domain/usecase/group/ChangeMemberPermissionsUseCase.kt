/*
 * Passes the group ID and permission set straight to the group repository when executed, with no
 * checks or changes made here.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to change member permissions.
 *
 * Changes the member permissions for a group.
 */
internal class ChangeMemberPermissionsUseCase(
    private val groupId: String,
    private val permissions: Set<GroupPermission>
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from the SDK's Koin container the first time execute uses it.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.changeMemberPermissions(groupId, permissions)
    }
}
