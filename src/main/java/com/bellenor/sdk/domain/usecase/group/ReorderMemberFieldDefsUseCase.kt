/*
 * Reorders a group's custom member field definitions. It passes the group ID and the requested
 * order of field IDs straight to the repository and returns the list of definitions the repository
 * gives back.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class ReorderMemberFieldDefsUseCase(private val groupId: String,
                                    private val fieldIds: List<String>) : ActionUseCase<List<CustomMemberFieldDef>>() {

  private val groupRepository: GroupRepository by SdkKoin.inject()

  override suspend fun execute() = groupRepository.reorderMemberFieldDefs(groupId, fieldIds)
}
