/*
 * Adds a custom member field definition to a group by passing groupId and the edited definition to
 * the repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.CustomMemberFieldDef
import com.bellenor.sdk.domain.model.group.EditedCustomMemberFieldDef
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

internal class CreateMemberFieldDefUseCase(
    private val groupId: String,
    private val fieldDef: EditedCustomMemberFieldDef,
) : ActionUseCase<CustomMemberFieldDef>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    /**
     * Performs no validation or mapping of fieldDef; the result is the repository's return value.
     */
    override suspend fun execute(): CustomMemberFieldDef {
        return groupRepository.createMemberFieldDef(
            groupId = groupId,
            fieldDef = fieldDef,
        )
    }
}
