package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.Group
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/** Use case to retrieve group details. Returns a [Group] object containing group information. */
public class GetGroupUseCase(private val groupId: String) : ActionUseCase<Group?>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Group? {
        // A null result is returned unchanged; no fallback is tried.
        return groupRepository.queryGroup(groupId)
    }
}
