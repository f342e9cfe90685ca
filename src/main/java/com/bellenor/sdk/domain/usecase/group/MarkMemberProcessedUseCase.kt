/*
 * Forwards one group member's processed mark to the group repository when the action executes.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

class MarkMemberProcessedUseCase(
    private val groupId: String,
    private val memberId: String,
) : ActionUseCase<Unit>() {
    /**
     * Looked up lazily in the SDK Koin container on the first execute call.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute() {
        groupRepository.markMemberProcessed(groupId, memberId)
    }
}
