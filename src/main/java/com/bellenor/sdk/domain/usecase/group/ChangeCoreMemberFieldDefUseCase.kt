/*
 * Changes the permission of a core member field, chosen by its type, in one group through the
 * groupRepository inherited from ChangeMemberFieldDefUseCase, and returns nothing.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.model.group.CoreMemberFieldDef
import com.bellenor.sdk.domain.model.group.MemberFieldPermission

@Suppress("unused")
internal class ChangeCoreMemberFieldDefUseCase(
  private val groupId: String,
  private val fieldType: CoreMemberFieldDef.Type,
  private val permission: MemberFieldPermission,
) : ChangeMemberFieldDefUseCase<Unit>() {
  override suspend fun execute() {
    groupRepository.changeMemberFieldDef(groupId, fieldType, permission)
  }
}
