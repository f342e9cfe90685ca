package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case for changing the group permissions allowed for a guardian.
 *
 * @constructor Creates a ChangeGuardianPermissionsUseCase.
 */
class ChangeGuardianPermissionsUseCase(
    private val groupId: String,
    private val permissions: Set<GroupPermission>
) : ActionUseCase<Unit>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * The whole permission set is forwarded in one call, and an empty set is passed on as is.
     */
    override suspend fun execute() {
        groupRepository.changeGuardianPermissions(groupId, permissions)
    }
}
