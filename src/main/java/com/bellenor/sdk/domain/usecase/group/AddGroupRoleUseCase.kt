package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.model.group.GroupRole
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Creates a role in the specified group.
 * Groups can define roles with specific permissions.
 *
 * @property groupId ID of the group.
 * @property name Name of the role.
 * @property permissions Permissions associated with the role.
 */
class AddGroupRoleUseCase(
    private val groupId: String,
    private val name: String,
    private val permissions: Set<GroupPermission>
) : ActionUseCase<GroupRole>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): GroupRole {
        // Permissions arrive as a Set, so each appears at most once. The returned role is the
        // repository's result, not one built from these arguments.
        return groupRepository.addGroupRole(groupId, name, permissions)
    }
}
