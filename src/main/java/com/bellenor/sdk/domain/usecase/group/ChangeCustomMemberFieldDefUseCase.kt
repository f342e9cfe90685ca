/*
 * Applies an edited definition to one custom member field, chosen by id, in a group and returns
 * the resulting definition from the groupRepository inherited from ChangeMemberFieldDefUseCase.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef

@Suppress("unused")
internal class ChangeCustomMemberFieldDefUseCase(
  private val groupId: String,
  private val fieldId: String,
  private val fieldDef: EditedCustomMemberFieldDef,
) : ChangeMemberFieldDefUseCase<CustomMemberFieldDef>() {
  override suspend fun execute(): CustomMemberFieldDef {
    return groupRepository.changeMemberFieldDef(groupId, fieldId, fieldDef)
  }
}
