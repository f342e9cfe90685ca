package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query subgroup colors for a profile id in a group.
 */
class QueryProfileSubgroupColorsUseCase(
    private val groupId: String,
    private val profileId: String,
) : ActionUseCase<Any?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): Any? {
        // Group id comes before profile id, as in QueryProfileInGroupUseCase; the Any? result is
        // returned for callers to cast.
        return groupRepository.querySubgroupColorsByProfileId(groupId, profileId)
    }
}
