/*
 * Creates a subgroup through GroupRepository and returns the Subgroup the repository gives back,
 * not the NewSubgroup it was given. Nothing is caught here, so repository errors leave execute.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.NewSubgroup
import com.bellenor.sdk.domain.model.group.Subgroup
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Creates [subgroup] in group [groupId].
 */
class CreateSubgroupUseCase(
    private val groupId: String,
    private val subgroup: NewSubgroup,
) : ActionUseCase<Subgroup>() {

    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Subgroup {
        return groupRepository.createSubgroup(groupId, subgroup)
    }
}
