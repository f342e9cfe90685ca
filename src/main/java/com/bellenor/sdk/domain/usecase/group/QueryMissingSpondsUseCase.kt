/*
 * Queries missing sponds in one group for the given member and subgroup ids, with a flag for
 * including the main group.
 */
package com.bellenor.sdk.domain.usecase.group

import com.bellenor.sdk.di.SdkKoin
import com.bellenor.sdk.domain.model.group.MissingSponds
import com.bellenor.sdk.domain.repository.GroupRepository
import com.bellenor.sdk.domain.usecase.ActionUseCase
import org.koin.core.component.inject

/**
 * Use case to query missing sponds for the given members and subgroups of a group.
 */
class QueryMissingSpondsUseCase(
    private val groupId: String,
    private val memberIds: Set<String>,
    private val subgroupIds: Set<String>,
    private val includeMainGroup: Boolean,
) : ActionUseCase<MissingSponds?>() {
    private val groupRepository: GroupRepository by SdkKoin.inject()

    override suspend fun execute(): MissingSponds? {
        // Arguments go through in constructor order, and empty sets reach the repository
        // unchanged.
        return groupRepository.queryMissingSponds(groupId, memberIds, subgroupIds, includeMainGroup)
    }
}
