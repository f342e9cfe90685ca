/*
 * Turns deleting a member field definition into an ActionUseCase returning Unit; execute passes
 * both constructor ids, group first, to GroupRepository unchanged.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Delete the member field definition [fieldId] from group [groupId].
 */
public class DeleteMemberFieldDefUseCase(
    private val groupId: String,
    private val fieldId: String,
) : ActionUseCase<Unit>() {

    /**
     * Resolved lazily from SdkKoin on first use, so construction never touches the container.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject<GroupRepository>()

    override suspend fun execute() {
        // execute has no catch here, so any failure thrown by the repository leaves this method.
        groupRepository.deleteMemberFieldDef(groupId, fieldId)
    }
}
