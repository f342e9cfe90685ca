package com.bellenor.sdk.domain.usecase.lineup

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.LineupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Set the default lineup team size for a group.
 *
 * @param groupId Identifier of the group.
 * @param size Default team size.
 */
class SetDefaultTeamSizeUseCase(
    private val groupId: String,
    private val size: Int,
) : ActionUseCase<Unit>() {

    private val repository by SdkKoin.inject<LineupRepository>()

    override suspend fun execute() {
        // size is forwarded unchecked, so zero, negative values or sizes missing from the observed
        // team size list are not rejected here.
        repository.setDefaultLineupTeamSize(groupId, size)
    }
}
