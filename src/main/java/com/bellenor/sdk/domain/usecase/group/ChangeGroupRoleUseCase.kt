/*
 * Changes a group role's name and permissions by forwarding them to the GroupRepository that
 * SdkKoin injects lazily.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupPermission
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ChangeGroupRoleUseCase(
  private val groupId: String,
  private val roleId: String,
  private val name: String?,
  private val permissions: Set<GroupPermission>?,
) : ActionUseCase<Unit>() {
  private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute() {
    groupRepository.changeGroupRole(groupId, roleId, name, permissions)
  }
}
