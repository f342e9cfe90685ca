/*
 * Fetches a group's invite details once, for the id given at construction, by delegating to the
 * group repository.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.GroupInvite
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to retrieve group invite details.
 */
public class GetGroupInviteUseCase(private val groupId: String) : ActionUseCase<GroupInvite?>() {

    /**
     * Injected lazily from SdkKoin on first access.
     */
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): GroupInvite? {
        // A null from the repository is passed straight to the caller.
        return groupRepository.queryGroupInvite(groupId)
    }
}
